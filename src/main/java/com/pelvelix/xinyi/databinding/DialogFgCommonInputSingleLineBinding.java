/*
 * Binding of the one-line input dialog (happy_dialog_fg_common_input_single_line), and the base
 * of the many-line one: the title, the field and the cancel and confirm buttons.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class DialogFgCommonInputSingleLineBinding extends LayoutRootBinding {
  @NonNull public final TextView tvTitle;
  @NonNull public final EditText etInput;
  @NonNull public final TextView btnCancel;
  @NonNull public final TextView btnConfirm;

  /**
   * The many-line binding calls this constructor with its own root. That layout must therefore
   * hold the same four ids with the same view types, or the casts below fail.
   */
  public DialogFgCommonInputSingleLineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 for the root, then 1 to 4 for tvTitle, etInput, btnCancel and btnConfirm in
    // that order. The indexes read below depend on this order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null,
        ViewIds.of(1, R.id.tvTitle, R.id.etInput, R.id.btnCancel, R.id.btnConfirm)));
  }

  private DialogFgCommonInputSingleLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.tvTitle = (TextView) bindings[1];
    // etInput must be an EditText or a subclass; a plain TextView under that id fails this cast.
    this.etInput = (EditText) bindings[2];
    this.btnCancel = (TextView) bindings[3];
    this.btnConfirm = (TextView) bindings[4];
  }
}
