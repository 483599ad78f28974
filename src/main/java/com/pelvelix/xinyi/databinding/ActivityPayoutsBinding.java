/*
 * Binding of the withdrawal page (happy_activity_payouts): the title bar include (slot 1), the
 * balance and rule, the accounts with their add entry, the amount field and the withdraw button.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.xinyi.R;

/**
 * Holds the title bar binding plus six views. Only the account list and the amount field are not
 * plain text views.
 */
public class ActivityPayoutsBinding extends LayoutRootBinding {
  @NonNull public final HappyTitlebarBinding titleBar;
  @NonNull public final TextView tvBalance;
  @NonNull public final TextView tvRule;
  @NonNull public final TextView tvAddAccount;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final EditText etMoney;
  @NonNull public final TextView btnWithdraw;

  /**
   * Eight slots: 0 is not read, 1 holds the title bar, and the six ids take 2 to 7 in the order
   * listed. Adding an id means raising 8 in both places and adding a cast at the next index.
   */
  public ActivityPayoutsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, ViewIds.titleBar(8), ViewIds.of(2,
        R.id.tvBalance, R.id.tvRule, R.id.tvAddAccount, R.id.recyclerView, R.id.etMoney,
        R.id.btnWithdraw)));
  }

  private ActivityPayoutsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The included binding goes to the superclass as well as into titleBar.
    super(bindingComponent, root, (HappyTitlebarBinding) bindings[1]);
    this.titleBar = (HappyTitlebarBinding) bindings[1];
    this.tvBalance = (TextView) bindings[2];
    this.tvRule = (TextView) bindings[3];
    this.tvAddAccount = (TextView) bindings[4];
    // Slot 5 is the fourth id listed, R.id.recyclerView: the list starts at 2, so 2 plus 3 gives
    // 5.
    this.recyclerView = (RecyclerView) bindings[5];
    // The amount input must be an EditText or a subclass, or this cast fails.
    this.etMoney = (EditText) bindings[6];
    this.btnWithdraw = (TextView) bindings[7];
  }
}
