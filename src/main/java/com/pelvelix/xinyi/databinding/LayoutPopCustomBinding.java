/*
 * Binding of the happy_layout_pop_custom layout (the views of HappyLayoutPopCustomBinding).
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LayoutPopCustomBinding extends HappyLayoutPopCustomBinding {

  public LayoutPopCustomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
