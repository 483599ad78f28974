/*
 * Binding for layout happy_fg_user_info: its screen binds no view of the layout, so it keeps only the root.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FgUserInfoBinding extends LayoutRootBinding {

  public FgUserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
