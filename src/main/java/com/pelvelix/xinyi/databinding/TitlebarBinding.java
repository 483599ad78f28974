/*
 * Binding of the happy_titlebar layout, whose root is the TitleBar itself.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.common.TitleBar;

public class TitlebarBinding extends HappyTitlebarBinding {

  public TitlebarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, (TitleBar) root);
  }
}
