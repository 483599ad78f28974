/*
 * Binding of the happy_layout_pop_custom layout: finds clRoot, vIcon, vTitle for
 * HappyLayoutPopCustomBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class LayoutPopCustomBinding extends HappyLayoutPopCustomBinding {
  /**
   * Built once at class load: vIcon goes to slot 1 and vTitle to slot 2; slot 0 is not listed and
   * is left to the root, so the array needs three slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.vIcon, 1);
    sViewsWithIds.put(R.id.vTitle, 2);
  }

  public LayoutPopCustomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // HappyLayoutPopCustomBinding reads the views from the filled array; a view added to the
    // layout needs an entry in the table and a count one higher.
    super(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
}
