/*
 * Binding of the choose dialog (happy_dialog_fg_common_choose): the title, the list of options
 * and the cancel button.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.xinyi.R;

/**
 * Holds only view references and declares no variables or bindings of its own; any other behaviour
 * comes from LayoutRootBinding.
 */
public class DialogFgCommonChooseBinding extends LayoutRootBinding {
  @NonNull public final TextView tvTitle;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView btnCancel;

  public DialogFgCommonChooseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 4 slots. Slot 0 is left for the root, and the three ids go to slots 1 to 3 in
    // the order given, which the private constructor relies on. Adding a view means raising the 4
    // and adding an index together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null,
        ViewIds.of(1, R.id.tvTitle, R.id.recyclerView, R.id.btnCancel)));
  }

  private DialogFgCommonChooseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.tvTitle = (TextView) bindings[1];
    // If the view under recyclerView is of another type, such as a plain TextView, this cast
    // throws ClassCastException when the binding is built.
    this.recyclerView = (RecyclerView) bindings[2];
    this.btnCancel = (TextView) bindings[3];
  }
}
