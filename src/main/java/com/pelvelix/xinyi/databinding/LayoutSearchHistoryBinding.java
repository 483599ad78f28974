/*
 * Binding of the happy_layout_search_history layout: finds the views of HappySearchBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class LayoutSearchHistoryBinding extends HappySearchBinding {

  public LayoutSearchHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The six ids go to slots 1 to 6 in the order listed, from llExpand in 1 to
    // historyRecyclerView in 6; with the root in slot 0 the array holds seven, and
    // HappySearchBinding reads the views by those slots.
    super(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, ViewIds.of(1, R.id.llExpand, R.id.tvExpand,
        R.id.ivExpand, R.id.ivDel, R.id.historyStateLayout, R.id.historyRecyclerView)));
  }
}
