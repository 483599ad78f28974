/*
 * Binding of a payout account row (happy_item_payouts_account): the holder's name, the account
 * number and its edit entry.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Finds a payout account row's name, account and edit label by id and keeps them as final fields
 * assigned in a private constructor.
 */
public class ItemPayoutsAccountBinding extends LayoutRootBinding {
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvAccount;
  @NonNull public final TextView tvEdit;

  public ItemPayoutsAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 and the three ViewIds.of ids at 1 to 3 in listed order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, ViewIds.of(1,
        R.id.tvName, R.id.tvAccount, R.id.tvEdit)));
  }

  private ItemPayoutsAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // If the layout's views do not match these types, the casts throw ClassCastException.
    this.tvName = (TextView) bindings[1];
    this.tvAccount = (TextView) bindings[2];
    this.tvEdit = (TextView) bindings[3];
  }
}
