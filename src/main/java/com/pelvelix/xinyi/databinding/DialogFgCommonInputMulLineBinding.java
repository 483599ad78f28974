/*
 * Binding of the many-line input dialog (happy_dialog_fg_common_input_mul_line): the views of
 * the one-line dialog's binding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogFgCommonInputMulLineBinding extends DialogFgCommonInputSingleLineBinding {

  public DialogFgCommonInputMulLineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
