/*
 * The membership page as VipActivity reaches it: the title bar include (slot 1), my avatar, name
 * and expiry, the benefit tiles, the tiers in their state layout, the agreement tick and text, and
 * the pay button. ActivityOpenVipBinding is the class the mapper builds for the layout.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelvelix.xinyi.R;

public abstract class ActivityVipBinding extends LayoutRootBinding {
  @NonNull public final HappyTitlebarBinding includeTitle;
  @NonNull public final ShapeableImageView ivHead;
  @NonNull public final TextView tvNickname;
  @NonNull public final TextView tvVipDate;
  @NonNull public final RecyclerView tipRecyclerView;
  @NonNull public final StateLayout stateLayout;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final CheckBox cbAgreement;
  @NonNull public final TextView tvAgreement;
  @NonNull public final TextView btnCommit;

  protected ActivityVipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, ViewIds.titleBar(11), ViewIds.of(2,
        R.id.ivHead, R.id.tvNickname, R.id.tvVipDate, R.id.tipRecyclerView, R.id.stateLayout,
        R.id.recyclerView, R.id.cbAgreement, R.id.tvAgreement, R.id.btnCommit)));
  }

  private ActivityVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (HappyTitlebarBinding) bindings[1]);
    this.includeTitle = (HappyTitlebarBinding) bindings[1];
    this.ivHead = (ShapeableImageView) bindings[2];
    this.tvNickname = (TextView) bindings[3];
    this.tvVipDate = (TextView) bindings[4];
    this.tipRecyclerView = (RecyclerView) bindings[5];
    this.stateLayout = (StateLayout) bindings[6];
    this.recyclerView = (RecyclerView) bindings[7];
    this.cbAgreement = (CheckBox) bindings[8];
    this.tvAgreement = (TextView) bindings[9];
    this.btnCommit = (TextView) bindings[10];
  }
}
