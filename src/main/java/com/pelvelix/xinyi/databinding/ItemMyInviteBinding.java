/*
 * Binding of an invitee row (happy_item_my_invite) with the views AbstractAvatarItemBinding names:
 * the avatar, the row, the name, what they brought and when they joined. Nothing of its own is
 * ever rebound.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelvelix.xinyi.R;

public class ItemMyInviteBinding extends AbstractAvatarItemBinding {

  public ItemMyInviteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null,
        ViewIds.of(1, R.id.avatarImage, R.id.nameText, R.id.descText, R.id.timeText)));
  }

  private ItemMyInviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (LinearLayout) bindings[0],
        (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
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
