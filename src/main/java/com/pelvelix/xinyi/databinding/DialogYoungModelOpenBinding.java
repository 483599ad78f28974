/*
 * Binding of the youth-mode introduction (happy_dialog_young_model_open): the "open" and "close"
 * buttons.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class DialogYoungModelOpenBinding extends LayoutRootBinding {
  @NonNull public final TextView btnOpen;
  @NonNull public final TextView btnClose;

  public DialogYoungModelOpenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, btnOpen at 1 and btnClose at 2, in the order passed to
    // ViewIds.of.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, ViewIds.of(1, R.id.btnOpen, R.id.btnClose)));
  }

  private DialogYoungModelOpenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // Both are read as TextView. Reordering the ids in ViewIds.of without changing these indexes
    // would swap open and close silently.
    this.btnOpen = (TextView) bindings[1];
    this.btnClose = (TextView) bindings[2];
  }
}
