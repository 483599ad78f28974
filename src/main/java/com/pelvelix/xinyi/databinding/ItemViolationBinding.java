/*
 * Binding of the happy_item_violation layout: one violation notice, its text the root.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemViolationBinding extends LayoutRootBinding {
  @NonNull public final TextView tvContent;

  public ItemViolationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With a single slot and no id table, mapBindings fills only slot 0, with the root, and the
    // constructor below casts that root to TextView, so the layout's root must be the text view
    // itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ItemViolationBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root);
    this.tvContent = (TextView) views[0];
  }
}
