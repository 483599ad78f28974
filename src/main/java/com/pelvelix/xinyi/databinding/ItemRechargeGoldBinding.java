/*
 * Binding of a gold package cell (happy_item_recharge_gold): its gold and price.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Finds a gold package cell's amount and price views by id and keeps them in final fields.
 */
public class ItemRechargeGoldBinding extends LayoutRootBinding {
  @NonNull public final TextView tvGold;
  @NonNull public final TextView tvPrice;

  public ItemRechargeGoldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, tvGold at 1 and tvPrice at 2, matching the reads below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, ViewIds.of(1,
        R.id.tvGold, R.id.tvPrice)));
  }

  private ItemRechargeGoldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // Reordering the ids in ViewIds.of without changing these indexes would swap the two fields.
    this.tvGold = (TextView) bindings[1];
    this.tvPrice = (TextView) bindings[2];
  }
}
