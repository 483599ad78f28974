/*
 * Binding of the happy_item_reoprt_imge layout: an evidence picture.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Finds an evidence picture cell's image by id and keeps it in the final field iv.
 */
public class ItemReoprtImgeBinding extends LayoutRootBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The image goes in slot 1 because slot 0 is the root, and the constructor reads iv from here.
    sViewsWithIds.put(R.id.iv, 1);
  }

  @NonNull public final ImageView iv;

  public ItemReoprtImgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 2 is the root slot plus the single id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ItemReoprtImgeBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root);
    // The cast throws ClassCastException if the view with this id is not an ImageView.
    this.iv = (ImageView) views[1];
  }
}
