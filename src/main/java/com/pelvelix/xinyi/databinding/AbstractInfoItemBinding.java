/*
 * Lets an inflated item view of one fixed layout be bound after inflation, exposing its icon, row
 * container, title label and value label as final fields.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  protected AbstractInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout rootLayout, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public static AbstractInfoItemBinding bind(@NonNull View view) {
    // Forwards to the two-argument overload with DataBindingUtil's default component, so callers
    // without a custom component need only pass the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The integer is the layout identifier handed to the library's bind; if the binding returned
    // is of another class, the cast throws ClassCastException.
    return (AbstractInfoItemBinding)bind(component, view, 2131558664);
  }
}
