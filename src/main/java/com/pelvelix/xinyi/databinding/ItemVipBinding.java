/*
 * Binding the mapper builds for the VIP tier cell (happy_item_vip); its views are those of
 * HappyItemVipBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemVipBinding extends HappyItemVipBinding {

  public ItemVipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
