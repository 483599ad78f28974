/*
 * Binding the mapper builds for the Mine tab grid entry (happy_item_mine_center); its views are
 * those of HappyItemMineCenterBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemMineCenterBinding extends HappyItemMineCenterBinding {

  public ItemMineCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
