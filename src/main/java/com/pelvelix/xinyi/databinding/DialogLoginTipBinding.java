/*
 * Binding of the layout_dialog_login_agreement layout (tag happy_dialog_login_tip): slot 0 is the
 * root, slots 1 to 4 the confirm and cancel buttons and the two texts of AbstractDialogBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class DialogLoginTipBinding extends AbstractDialogBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.confirmButton, 1);
    sViewsWithIds.put(R.id.cancelButton, 2);
    sViewsWithIds.put(R.id.messageText, 3);
    sViewsWithIds.put(R.id.titleText, 4);
  }

  public DialogLoginTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 and the four ids at 1 to 4 as mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private DialogLoginTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 4 go to the base in the order its constructor takes them: confirm and cancel as
    // AppCompatButton, the message as TextView and the title as AppCompatTextView. The 0 is passed
    // to AbstractDialogBinding unchanged.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2],
        (android.widget.TextView) bindings[3], (AppCompatTextView) bindings[4]);
    // Clears the root's plain tag first. setRootTag then stores this binding on the root, so
    // DataBindingUtil.getBinding(root) can return it later.
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false: this binding keeps no state that could wait for executeBindings.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This binding keeps no variables, so it reports every variable id as unknown by returning
    // false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no change ever asks for a rebind.
    return false;
  }

  /**
   * Writes nothing to the views; this binding holds no values to apply.
   */
  @Override
  protected void executeBindings() {
  }
}
