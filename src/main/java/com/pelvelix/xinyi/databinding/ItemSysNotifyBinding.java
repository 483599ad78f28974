/*
 * Binding of the happy_item_sys_notify layout (the views of HappyItemSysNotifyBinding).
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Adds no views or behaviour of its own: every view field, and the lookup that fills them, comes
 * from HappyItemSysNotifyBinding, which gets both arguments unchanged.
 */
public class ItemSysNotifyBinding extends HappyItemSysNotifyBinding {

  public ItemSysNotifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
