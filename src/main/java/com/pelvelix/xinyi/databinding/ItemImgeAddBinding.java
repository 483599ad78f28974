/*
 * Binding of the happy_item_imge_add layout: finds ivAdd for HappyItemImgeAddBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Finds the add button of the picture picker cell and hands it to HappyItemImgeAddBinding.
 */
public class ItemImgeAddBinding extends HappyItemImgeAddBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivAdd, 1);
  }

  public ItemImgeAddBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 for the root and 1 for ivAdd, the single id in the static map.
    super(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
}
