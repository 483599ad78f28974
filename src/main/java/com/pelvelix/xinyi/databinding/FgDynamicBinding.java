/*
 * Binding of the dynamic (happy_fg_dynamic) layout: finds statusBar, tabLayout, ivPush, viewPager
 * for DynamicBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class FgDynamicBinding extends DynamicBinding {
  /**
   * Slots 1 to 4 must match the indexes DynamicBinding's constructor reads: statusBar, tabLayout,
   * ivPush, viewPager.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.statusBar, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.ivPush, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
  }

  public FgDynamicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, with the root at 0. The filled array goes to the super constructor, which casts
    // each slot.
    super(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
}
