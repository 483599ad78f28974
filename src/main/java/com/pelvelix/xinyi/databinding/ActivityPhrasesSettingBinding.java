/*
 * Binding of the happy_activity_phrases_setting layout: the title bar include (slot 1), the paged
 * list of quick phrases and the add button.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.pelvelix.xinyi.R;

/**
 * Builds its include and id tables by hand in static fields, like ActivityCommonSettingBinding,
 * with one include and three views.
 */
public class ActivityPhrasesSettingBinding extends LayoutRootBinding {
  /**
   * Sized 5 to match the count given to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The title bar layout is attached under the view in slot 0, and its binding is stored in slot
    // 1, which the constructor casts to HappyTitlebarBinding.
    sIncludes.setIncludes(0, new String[]{"happy_titlebar"}, new int[]{1}, new int[]{R.layout.happy_titlebar});
    // Slots 2 to 4 follow the title bar slot without gaps. A new view would take slot 5, and both
    // counts would then become 6.
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.btnAdd, 4);
  }

  @NonNull public final HappyTitlebarBinding titleBar;
  @NonNull public final PageRefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView btnAdd;

  /**
   * 5 covers the root slot, the title bar slot and the three views.
   */
  public ActivityPhrasesSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityPhrasesSettingBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
    // The included binding is passed to the superclass and also kept in titleBar.
    super(bindingComponent, root, (HappyTitlebarBinding) b[1]);
    titleBar = (HappyTitlebarBinding) b[1];
    refreshLayout = (PageRefreshLayout) b[2];
    recyclerView = (RecyclerView) b[3];
    btnAdd = (TextView) b[4];
  }
}
