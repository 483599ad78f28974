/*
 * Binding the mapper builds for the Mine tab bottom menu row (happy_item_mine_bottom); its views are
 * those of HappyItemMineBottomBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemMineBottomBinding extends HappyItemMineBottomBinding {

  public ItemMineBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
