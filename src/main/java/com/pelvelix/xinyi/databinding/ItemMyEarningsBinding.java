/*
 * Binding the mapper builds for the invite rebate row (happy_item_my_earnings); its views are
 * those of HappyItemMyEarningsBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemMyEarningsBinding extends HappyItemMyEarningsBinding {

  public ItemMyEarningsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
