/*
 * Binding of the happy_item_search_history layout: finds tvKeyword for HappyItemSearchHistoryBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Finds a search history entry's keyword view by id and passes it on to
 * HappyItemSearchHistoryBinding.
 */
public class ItemSearchHistoryBinding extends HappyItemSearchHistoryBinding {

  public ItemSearchHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and tvKeyword at 1.
    super(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, ViewIds.of(1, R.id.tvKeyword)));
  }
}
