/*
 * Binding of the custom gold amount dialog (happy_dialog_fg_gold_recharge_input): the rule, the
 * amount field and the two buttons.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Has no variables or observables; it only holds the four views found under the listed ids.
 */
public class DialogFgGoldRechargeInputBinding extends LayoutRootBinding {
  @NonNull public final TextView tvRule;
  @NonNull public final EditText etMoney;
  @NonNull public final TextView btnCancel;
  @NonNull public final TextView btnConfirm;

  public DialogFgGoldRechargeInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0, then tvRule, etMoney, btnCancel and btnConfirm at 1 to 4 in the
    // order listed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, ViewIds.of(1,
        R.id.tvRule, R.id.etMoney, R.id.btnCancel, R.id.btnConfirm)));
  }

  private DialogFgGoldRechargeInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.tvRule = (TextView) bindings[1];
    // A layout mismatch fails here, when the binding is built, rather than later. This cast throws
    // ClassCastException if the etMoney id belongs to a view that is not an EditText.
    this.etMoney = (EditText) bindings[2];
    this.btnCancel = (TextView) bindings[3];
    this.btnConfirm = (TextView) bindings[4];
  }
}
