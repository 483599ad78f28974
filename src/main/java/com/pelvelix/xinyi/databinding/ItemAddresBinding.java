/*
 * Binding of the happy_item_addres layout: one region's name.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Wraps one region row whose root view is itself the name label, so the constructor needs no
 * lookup and keeps the root as tvName.
 */
public class ItemAddresBinding extends LayoutRootBinding {
  @NonNull public final TextView tvName;

  public ItemAddresBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    // The cast throws ClassCastException if the inflated layout's root is not a TextView.
    this.tvName = (TextView) root;
  }
}
