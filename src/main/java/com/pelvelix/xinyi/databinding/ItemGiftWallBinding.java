/*
 * Binding the mapper builds for a gift wall tile; its views are those of HappyItemGiftWallBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemGiftWallBinding extends HappyItemGiftWallBinding {

  public ItemGiftWallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
