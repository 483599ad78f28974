/*
 * Binding for layout happy_fg_account_details_item: its screen binds no view of the layout, so it keeps only the root.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FgAccountDetailsItemBinding extends LayoutRootBinding {

  public FgAccountDetailsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
