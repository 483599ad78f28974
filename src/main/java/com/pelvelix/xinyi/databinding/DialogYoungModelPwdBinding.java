/*
 * Binding of the youth-mode password dialog (happy_dialog_young_model_pwd): the title, the
 * password field and the confirm button.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class DialogYoungModelPwdBinding extends LayoutRootBinding {
  @NonNull public final TextView tvTitle;
  @NonNull public final EditText etPwd;
  @NonNull public final TextView btnConfirm;

  public DialogYoungModelPwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, then tvTitle, etPwd and btnConfirm at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null,
        ViewIds.of(1, R.id.tvTitle, R.id.etPwd, R.id.btnConfirm)));
  }

  private DialogYoungModelPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.tvTitle = (TextView) bindings[1];
    // etPwd must be an EditText. The casts run once, in this constructor, so a wrong view type
    // throws when the binding is made rather than when the password is read.
    this.etPwd = (EditText) bindings[2];
    this.btnConfirm = (TextView) bindings[3];
  }
}
