/*
 * Wraps an inflated list item of one fixed layout: a shaped avatar image, its row container and
 * the name, description and time labels become public final fields.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AbstractAvatarItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView timeText;

  /**
   * Assignment order mirrors the parameter list; three TextView parameters sit side by side, so
   * nameText, descText and timeText are told apart only by their position.
   */
  protected AbstractAvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, LinearLayout rootLayout, TextView nameText, TextView descText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.descText = descText;
    this.timeText = timeText;
  }

  @NonNull
  public static AbstractAvatarItemBinding bind(@NonNull View view) {
    // Convenience overload with no component argument; the default one from DataBindingUtil is
    // used instead.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractAvatarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This deprecated route is still public; it passes the component through untyped and casts the
    // result of bind for its fixed layout identifier, throwing ClassCastException if the binding
    // is of another class.
    return (AbstractAvatarItemBinding)bind(component, view, 2131558677);
  }
}
