/*
 * The date picker sheet as DatePickerDialog reaches it: the title, the date wheel and the two
 * buttons. DialogFgDatePickerBinding is the class the mapper builds for the layout.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

import app.common.DatePickerView;

public abstract class DialogDatePickerBinding extends LayoutRootBinding {
  @NonNull public final TextView tvTitle;
  @NonNull public final DatePickerView datePicker;
  @NonNull public final TextView btnCancel;
  @NonNull public final TextView btnConfirm;

  protected DialogDatePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, ViewIds.of(1,
        R.id.tvTitle, R.id.datePicker, R.id.btnCancel, R.id.btnConfirm)));
  }

  private DialogDatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.tvTitle = (TextView) bindings[1];
    this.datePicker = (DatePickerView) bindings[2];
    this.btnCancel = (TextView) bindings[3];
    this.btnConfirm = (TextView) bindings[4];
  }
}
