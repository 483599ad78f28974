/*
 * Binding of the list page with a title bar (abstract_page_refresh): the title bar include
 * (slot 1), the refresh layout and its list, as AbstractPageRefreshBinding names them. Only the
 * title bar include has anything to rebind.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.pelvelix.xinyi.R;

/**
 * Extends AbstractPageRefreshBinding rather than LayoutRootBinding, so it repeats the root tagging
 * and the forwarding to its one include by hand.
 */
public class LayoutListStateTitlebarBinding extends AbstractPageRefreshBinding {

  public LayoutListStateTitlebarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: ViewIds.titleBar(4) binds the title bar include into slot 1, and ViewIds.of(2,
    // ...) puts refreshLayout in slot 2 and recyclerView in slot 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, ViewIds.titleBar(4),
        ViewIds.of(2, R.id.refreshLayout, R.id.recyclerView)));
  }

  private LayoutListStateTitlebarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the list before the refresh layout, so slot 3 is passed ahead of slot
    // 2.
    super(bindingComponent, root, 0, (HappyTitlebarBinding) bindings[1], (RecyclerView) bindings[3],
        (PageRefreshLayout) bindings[2]);
    setContainedBinding(titleBar);
    // Clears the layout tag that mapBindings read and tags the root with this binding instead, so
    // the binding can be found again from its root view.
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    // The title bar is the only part with work to redo, so invalidation and the pending check go
    // to it alone.
    titleBar.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    return titleBar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The title bar observes under the same owner as this screen.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    executeBindingsOn(titleBar);
  }
}
