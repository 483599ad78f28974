/*
 * Binding of the item_loading layout (tag happy_dialog_loading).
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Adds nothing to ItemLoadingBinding; the super constructor does the view lookup for the given
 * root.
 */
public class DialogLoadingBinding extends ItemLoadingBinding {

  public DialogLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
