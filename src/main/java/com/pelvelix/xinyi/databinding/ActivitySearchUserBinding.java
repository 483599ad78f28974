/*
 * Binding of the activity_search (happy_activity_search_user) layout: finds the views of
 * ActivitySearchBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Adds no fields; it only builds the slot array for its parent.
 */
public class ActivitySearchUserBinding extends ActivitySearchBinding {

  public ActivitySearchUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots with no includes (null). The eight ids follow the root and must keep the order in
    // which ActivitySearchBinding's constructor casts views[1] to views[8].
    super(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, ViewIds.of(1, R.id.statusBar, R.id.ivBack,
        R.id.etSearch, R.id.ivClear, R.id.tvSearch, R.id.searchHistory, R.id.refreshLayout, R.id.recyclerView)));
  }
}
