/*
 * A gift wall tile (happy_item_gift_wall) as GiftWallActivity holds it: the AbstractInfoItemBinding
 * views, the icon also as iv. ItemGiftWallBinding is the class the mapper builds; nothing of its
 * own is ever rebound.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public abstract class HappyItemGiftWallBinding extends AbstractInfoItemBinding {
  @NonNull public final ImageView iv;

  protected HappyItemGiftWallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null,
        ViewIds.of(1, R.id.iv, R.id.titleText, R.id.valueText)));
  }

  private HappyItemGiftWallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0],
        (TextView) bindings[2], (TextView) bindings[3]);
    this.iv = iconView;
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
