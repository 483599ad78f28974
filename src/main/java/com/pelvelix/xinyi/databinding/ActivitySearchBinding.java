/*
 * The activity_search (happy_activity_search_user) layout as its screen holds it: the search bar,
 * the history panel and the paged results. ActivitySearchUserBinding is the class the mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchHistoryView;
import com.drake.brv.PageRefreshLayout;

/**
 * Abstract, so the slot layout is fixed here while a subclass supplies the array. It holds no
 * include, so slot 1 is the status bar rather than a title bar.
 */
public abstract class ActivitySearchBinding extends LayoutRootBinding {
  @NonNull public final View statusBar;
  @NonNull public final ImageView ivBack;
  @NonNull public final EditText etSearch;
  @NonNull public final ImageView ivClear;
  @NonNull public final TextView tvSearch;
  @NonNull public final SearchHistoryView searchHistory;
  @NonNull public final PageRefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;

  /**
   * views must come from mapBindings with at least 9 slots. Index 0 is the root and 1 to 8 are
   * read in the order statusBar to recyclerView, so a subclass must list its ids in that same
   * order.
   */
  protected ActivitySearchBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
    // Unlike the title-bar bindings, only component and root are passed up.
    super(component, root);
    this.statusBar = (View) views[1];
    this.ivBack = (ImageView) views[2];
    this.etSearch = (EditText) views[3];
    this.ivClear = (ImageView) views[4];
    this.tvSearch = (TextView) views[5];
    this.searchHistory = (SearchHistoryView) views[6];
    this.refreshLayout = (PageRefreshLayout) views[7];
    this.recyclerView = (RecyclerView) views[8];
  }
}
