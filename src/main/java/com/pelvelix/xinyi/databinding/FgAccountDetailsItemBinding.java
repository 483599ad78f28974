/*
 * Binding the mapper builds for the account details page (account_details); its views are those
 * of AccountDetailsBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FgAccountDetailsItemBinding extends AccountDetailsBinding {

  public FgAccountDetailsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
