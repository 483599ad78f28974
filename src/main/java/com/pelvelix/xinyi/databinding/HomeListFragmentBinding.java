/*
 * The fragment_view (happy_layout_list_state) layout as the home lists hold it: a paged list in
 * its refresh layout. LayoutListStateBinding is the class the mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class HomeListFragmentBinding extends LayoutRootBinding {
  @NonNull public final PageRefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;

  protected HomeListFragmentBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
    super(component, root);
    this.refreshLayout = (PageRefreshLayout) views[0];
    this.recyclerView = (RecyclerView) views[1];
  }
}
