/*
 * Exposes a ConstraintLayout and three TextViews as final fields, and offers static bind methods
 * that attach this binding to an already inflated view of one fixed layout.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractConstraintTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  protected AbstractConstraintTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView firstText, TextView secondText,
      TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public static AbstractConstraintTextBinding bind(@NonNull View view) {
    // Uses the process-wide default component from DataBindingUtil, which stays null unless the
    // app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractConstraintTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with a fixed layout identifier; the cast assumes the
    // binding returned is this type and throws ClassCastException otherwise.
    return (AbstractConstraintTextBinding)bind(component, view, 2131558651);
  }
}
