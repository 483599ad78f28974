/*
 * Base of the hand-written bindings whose layouts declare no variables: it tags the root with the
 * binding, keeps the included bindings as children, and forwards invalidation, lifecycle and
 * execution to them, so there is never anything of its own to rebind.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public abstract class LayoutRootBinding extends ViewDataBinding {

  private final ViewDataBinding[] includes;

  protected LayoutRootBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      ViewDataBinding... includes) {
    super(bindingComponent, root, 0);
    this.includes = includes;
    for (ViewDataBinding include : includes) {
      setContainedBinding(include);
    }
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    for (ViewDataBinding include : includes) {
      include.invalidateAll();
    }
  }

  @Override
  public boolean hasPendingBindings() {
    for (ViewDataBinding include : includes) {
      if (include.hasPendingBindings()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    for (ViewDataBinding include : includes) {
      include.setLifecycleOwner(lifecycleOwner);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    for (ViewDataBinding include : includes) {
      executeBindingsOn(include);
    }
  }
}
