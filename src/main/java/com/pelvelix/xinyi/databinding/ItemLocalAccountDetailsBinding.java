/*
 * Binding the mapper builds for the account category row; its views are those of
 * HappyItemLocalAccountDetailsBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemLocalAccountDetailsBinding extends HappyItemLocalAccountDetailsBinding {

  public ItemLocalAccountDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
