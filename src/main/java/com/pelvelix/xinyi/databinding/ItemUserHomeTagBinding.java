/*
 * Binding the mapper builds for an info row; its views are those of HappyItemUserHomeTagBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemUserHomeTagBinding extends HappyItemUserHomeTagBinding {

  public ItemUserHomeTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
