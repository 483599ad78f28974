/*
 * Binding of the happy_item_dynamic_notify layout (the views of HappyItemDynamicNotifyBinding).
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Builds the dynamic notification binding on the given root with no view lookup of its own;
 * everything else comes from HappyItemDynamicNotifyBinding.
 */
public class ItemDynamicNotifyBinding extends HappyItemDynamicNotifyBinding {

  public ItemDynamicNotifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
