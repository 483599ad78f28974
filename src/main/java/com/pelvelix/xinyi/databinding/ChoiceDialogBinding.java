/*
 * The choice_dialog (happy_dialog_fg_c_res) layout as its screens hold it: the two choices and
 * cancel. DialogFgCResBinding is the class the mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public abstract class ChoiceDialogBinding extends LayoutRootBinding {
  @NonNull public final TextView btnFirstOption;
  @NonNull public final TextView btnSecondOption;
  @NonNull public final TextView btnCancel;

  protected ChoiceDialogBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
    super(component, root);
    this.btnFirstOption = (TextView) views[1];
    this.btnSecondOption = (TextView) views[2];
    this.btnCancel = (TextView) views[3];
  }
}
