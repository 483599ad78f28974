/*
 * Binding for layout happy_activity_payouts_account_edit: its screen binds no view of the layout, so it keeps only the root.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityPayoutsAccountEditBinding extends LayoutRootBinding {

  public ActivityPayoutsAccountEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
