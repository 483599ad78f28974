/*
 * The views of a system notice row (happy_item_sys_notify): time, title and text.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public abstract class HappyItemSysNotifyBinding extends LayoutRootBinding {
  /**
   * Id-to-slot table for mapBindings: the three ids take slots 1 to 3, and slot 0 is left for the
   * root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvTime, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.txtContent, 3);
  }

  @NonNull public final TextView tvTime;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView txtContent;

  protected HappyItemSysNotifyBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus one for each id in the table; the count and the table must grow
    // together when a view is added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private HappyItemSysNotifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // Indices match the put calls in the static table; a mismatch would cast the wrong view into a
    // field.
    this.tvTime = (TextView) bindings[1];
    this.tvTitle = (TextView) bindings[2];
    this.txtContent = (TextView) bindings[3];
  }
}
