/*
 * Binding of the happy_item_sign layout (one sign day) in AbstractBannerItemBinding's shape: the
 * reward icon, the signed mark, the divider, the day and its reward.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Maps a sign day cell's six views into slots and passes them in the order
 * AbstractBannerItemBinding's constructor expects. It has no variables or observed fields, so its
 * binding overrides bind nothing and report nothing pending.
 */
public class ItemSignBinding extends AbstractBannerItemBinding {

  public ItemSignBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, ViewIds.of(1, R.id.leftIcon,
        R.id.rightIcon, R.id.dividerView, R.id.titleText, R.id.subtitleText)));
  }

  private ItemSignBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // Slots are passed in the superclass's parameter order, so the root from slot 0 comes third,
    // after the two icons.
    super(bindingComponent, root, 0, (ImageView) views[1], (ImageView) views[2], (ConstraintLayout) views[0],
        (View) views[3], (TextView) views[4], (TextView) views[5]);
    // Clears the tag the root carried for mapping, then setRootTag attaches this binding to the
    // root so it can be looked up from the view.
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
    // Returning false tells the caller this layout has no variable with that id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {}
}
