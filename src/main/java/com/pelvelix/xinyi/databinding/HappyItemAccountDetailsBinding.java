/*
 * A ledger record row as AccountDetailsActivity2 reaches it: the AbstractConstraintTextBinding
 * views, the third text being the tip (tvTip). ItemAccountDetailsBinding is the class the mapper
 * builds for the layout; nothing of its own is ever rebound.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public abstract class HappyItemAccountDetailsBinding extends AbstractConstraintTextBinding {
  @NonNull public final TextView tvTip;

  protected HappyItemAccountDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null,
        ViewIds.of(1, R.id.firstText, R.id.secondText, R.id.tvTip)));
  }

  private HappyItemAccountDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1],
        (TextView) bindings[2], (TextView) bindings[3]);
    this.tvTip = thirdText;
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {}

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {}
}
