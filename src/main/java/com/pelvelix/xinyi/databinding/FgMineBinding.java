/*
 * Binding the mapper builds for the Mine tab (happy_fg_mine); its views are those of
 * MineFragmentBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FgMineBinding extends MineFragmentBinding {

  public FgMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
