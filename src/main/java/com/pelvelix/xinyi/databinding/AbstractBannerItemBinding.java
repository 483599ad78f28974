/*
 * Binds a ConstraintLayout row to public final fields: a left and a right icon, a divider and two
 * labels. The binding comes either from a subclass constructor or from the static bind methods
 * applied to an inflated view.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is typed as a plain View, so callers get only View-level calls, such as visibility or
   * background, without casting.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * leftIcon and rightIcon share a type, as do titleText and subtitleText; their position in the
   * argument list is the only thing that keeps each pair apart.
   */
  protected AbstractBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, ConstraintLayout rootLayout, View dividerView,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static AbstractBannerItemBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component; call this one-argument form unless a component has
    // to be passed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the library returns for the fixed layout identifier; a binding of another
    // class raises ClassCastException here.
    return (AbstractBannerItemBinding)bind(component, view, 2131558690);
  }
}
