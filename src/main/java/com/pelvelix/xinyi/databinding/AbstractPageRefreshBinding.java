/*
 * Pairs an included title bar binding with a RecyclerView and the PageRefreshLayout around it, as
 * public final fields set once by a subclass.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class AbstractPageRefreshBinding extends ViewDataBinding {
  @NonNull
  public final HappyTitlebarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  /**
   * This class has no static bind helpers, so instances come only from a subclass constructor.
   */
  protected AbstractPageRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HappyTitlebarBinding titleBar, RecyclerView recyclerView,
      PageRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
