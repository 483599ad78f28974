/*
 * Binding of the fragment_view (happy_layout_list_state) layout: finds refreshLayout, recyclerView
 * for FragmentViewBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class LayoutListStateBinding extends FragmentDynamicFeedBinding {
  /**
   * Built once when the class loads and shared by every instance; it maps only recyclerView, to
   * slot 1, so of the two slots, slot 0 is left to the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  public LayoutListStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The filled array goes on to FragmentDynamicFeedBinding, which picks the views out of it by
    // slot.
    super(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
}
