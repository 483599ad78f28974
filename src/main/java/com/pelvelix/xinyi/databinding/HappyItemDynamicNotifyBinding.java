/*
 * The views of a feed notice row (happy_item_dynamic_notify): who, what and when.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.imageview.ShapeableImageView;

import com.pelvelix.xinyi.R;

public abstract class HappyItemDynamicNotifyBinding extends LayoutRootBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills; the ids take slots 1 to 4,
   * and slot 0 is left for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivHead, 1);
    sViewsWithIds.put(R.id.tvNickname, 2);
    sViewsWithIds.put(R.id.tvUpdateTime, 3);
    sViewsWithIds.put(R.id.tv_content, 4);
  }

  @NonNull public final ShapeableImageView ivHead;
  @NonNull public final TextView tvNickname;
  @NonNull public final TextView tvUpdateTime;
  @NonNull public final TextView tvContent;

  protected HappyItemDynamicNotifyBinding(DataBindingComponent bindingComponent, View root) {
    // The count 5 sizes the array: one slot for the root plus one for each of the four ids. Adding
    // a view needs a new table entry and a higher count, or its slot index runs past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private HappyItemDynamicNotifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // Each index here must equal the slot given to that id in the static table; swapping two
    // entries would cast the wrong view or fail the cast.
    this.ivHead = (ShapeableImageView) bindings[1];
    this.tvNickname = (TextView) bindings[2];
    this.tvUpdateTime = (TextView) bindings[3];
    this.tvContent = (TextView) bindings[4];
  }
}
