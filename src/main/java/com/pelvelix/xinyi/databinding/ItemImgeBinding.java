/*
 * Binding of the happy_item_imge layout: finds iv, ivVideo for HappyItemImgeBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Finds a picked media cell's image and video mark by id and gives them to HappyItemImgeBinding.
 */
public class ItemImgeBinding extends HappyItemImgeBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv, 1);
    sViewsWithIds.put(R.id.ivVideo, 2);
  }

  public ItemImgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, then iv at 1 and ivVideo at 2, as the static block numbers them.
    super(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
}
