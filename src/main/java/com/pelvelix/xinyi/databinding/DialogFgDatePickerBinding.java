/*
 * Binding the mapper builds for the date picker sheet (dialog_date_picker); its views are those of
 * DialogDatePickerBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogFgDatePickerBinding extends DialogDatePickerBinding {

  public DialogFgDatePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
