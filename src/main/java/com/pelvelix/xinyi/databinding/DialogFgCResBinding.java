/*
 * Binding of the choice_dialog (happy_dialog_fg_c_res) layout: finds btnFirstOption,
 * btnSecondOption, btnCancel for ChoiceDialogBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Only builds the slot array; all fields live in ChoiceDialogBinding.
 */
public class DialogFgCResBinding extends ChoiceDialogBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 3 must match the order in which ChoiceDialogBinding reads them: first option,
    // second option, cancel.
    sViewsWithIds.put(R.id.btnFirstOption, 1);
    sViewsWithIds.put(R.id.btnSecondOption, 2);
    sViewsWithIds.put(R.id.btnCancel, 3);
  }

  public DialogFgCResBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots and no includes. The array is handed to ChoiceDialogBinding's constructor, which
    // does the casts.
    super(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
}
