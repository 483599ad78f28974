/*
 * Binding of a withdrawal row (happy_item_payouts_history): the amount, the account, its state
 * and when.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Resolves a withdrawal row's amount, account, status and time views by id and stores them as
 * final fields after one mapping pass.
 */
public class ItemPayoutsHistoryBinding extends LayoutRootBinding {
  @NonNull public final TextView tvMoney;
  @NonNull public final TextView tvAccount;
  @NonNull public final TextView tvStatus;
  @NonNull public final TextView tvTime;

  public ItemPayoutsHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 for the root and 1 to 4 for the listed ids in order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, ViewIds.of(1,
        R.id.tvMoney, R.id.tvAccount, R.id.tvStatus, R.id.tvTime)));
  }

  /**
   * Receives the mapped array so that each final field can be set from its slot. Swapping ids in
   * ViewIds.of would swap which view each field holds.
   */
  private ItemPayoutsHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.tvMoney = (TextView) bindings[1];
    this.tvAccount = (TextView) bindings[2];
    this.tvStatus = (TextView) bindings[3];
    this.tvTime = (TextView) bindings[4];
  }
}
