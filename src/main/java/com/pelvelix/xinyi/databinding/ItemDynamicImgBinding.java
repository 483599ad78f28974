/*
 * Binding of the happy_item_dynamic_img layout: finds iv, ivPlay for HappyItemDynamicImgBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Finds the image and play icon of one dynamic media cell and hands them to
 * HappyItemDynamicImgBinding.
 */
public class ItemDynamicImgBinding extends HappyItemDynamicImgBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv, 1);
    sViewsWithIds.put(R.id.ivPlay, 2);
  }

  public ItemDynamicImgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, iv at 1 and ivPlay at 2, as set in the static block.
    super(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
}
