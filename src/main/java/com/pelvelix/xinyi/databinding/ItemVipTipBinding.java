/*
 * Binding the mapper builds for the VIP benefit tile (happy_item_vip_tip); its views are those of
 * HappyItemVipTipBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemVipTipBinding extends HappyItemVipTipBinding {

  public ItemVipTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
