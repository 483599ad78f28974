/*
 * Binding of a paged list page (happy_fg_boss_team_item): the refresh layout and its list.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.pelvelix.xinyi.R;

public class FgBossTeamItemBinding extends LayoutRootBinding {
  @NonNull public final PageRefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;

  public FgBossTeamItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, refreshLayout at 1 and recyclerView at 2, in the order listed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, ViewIds.of(1,
        R.id.refreshLayout, R.id.recyclerView)));
  }

  private FgBossTeamItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // refreshLayout must be a PageRefreshLayout and recyclerView a RecyclerView, or these casts
    // throw. This binding only finds the two views and sets no adapter or paging on them.
    this.refreshLayout = (PageRefreshLayout) bindings[1];
    this.recyclerView = (RecyclerView) bindings[2];
  }
}
