/*
 * Binding the mapper builds for the info tab; its views are those of FragmentUserDetailBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FgUserInfoBinding extends FragmentUserDetailBinding {

  public FgUserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
