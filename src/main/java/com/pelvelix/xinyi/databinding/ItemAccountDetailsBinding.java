/*
 * Binding the mapper builds for the ledger record row; its views are those of
 * HappyItemAccountDetailsBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemAccountDetailsBinding extends HappyItemAccountDetailsBinding {

  public ItemAccountDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
