/*
 * Binding of the happy_activity_main layout.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityMainBinding extends LayoutRootBinding {

  public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
