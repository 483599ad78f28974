/*
 * Binding of the gold recharge page (happy_activity_recharge_gold): the title bar include
 * (slot 1), the balance, the package grid, the custom amount entry, the agreement link and the
 * recharge button.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.xinyi.R;

public class ActivityRechargeGoldBinding extends LayoutRootBinding {
  @NonNull public final HappyTitlebarBinding titleBar;
  @NonNull public final TextView tvGold;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView tvCustom;
  @NonNull public final TextView tvAgreement;
  @NonNull public final TextView btnRecharge;

  public ActivityRechargeGoldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0, the title bar include at 1, and the five listed ids at 2 to 6,
    // matching the slot each cast below reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, ViewIds.titleBar(7), ViewIds.of(2,
        R.id.tvGold, R.id.recyclerView, R.id.tvCustom, R.id.tvAgreement, R.id.btnRecharge)));
  }

  private ActivityRechargeGoldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The title bar from slot 1 goes to the base constructor and into titleBar, the same object in
    // both.
    super(bindingComponent, root, (HappyTitlebarBinding) bindings[1]);
    this.titleBar = (HappyTitlebarBinding) bindings[1];
    this.tvGold = (TextView) bindings[2];
    // Only the view is held here. Nothing in this binding sets an adapter, so the screen must
    // attach one before the grid shows items.
    this.recyclerView = (RecyclerView) bindings[3];
    this.tvCustom = (TextView) bindings[4];
    this.tvAgreement = (TextView) bindings[5];
    this.btnRecharge = (TextView) bindings[6];
  }
}
