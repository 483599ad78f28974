/*
 * The title bar include as the screens' bindings hold it: one TitleBar view. TitlebarBinding is
 * the class the mapper builds for the happy_titlebar layout.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.common.TitleBar;

public abstract class HappyTitlebarBinding extends LayoutRootBinding {
  @NonNull
  public final TitleBar titleBar;

  protected HappyTitlebarBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, TitleBar titleBar) {
    super(bindingComponent, root);
    this.titleBar = titleBar;
  }
}
