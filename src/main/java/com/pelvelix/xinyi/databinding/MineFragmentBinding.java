/*
 * The Mine tab as MineFragment reaches it (mine_fragment): the header (avatar, VIP badge, name,
 * sex and age, consume level, ID, edit entry, stealth state), the four counts, the gold and its
 * button, the grid and the three menu lists in the refresh layout. FgMineBinding is the class the
 * mapper builds for the layout.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.common.SexAgeView;
import com.drake.brv.PageRefreshLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelvelix.xinyi.R;

/**
 * Abstract, so only a subclass is built; all 27 views are looked up here, and none is an include,
 * so LayoutRootBinding gets no children and there is never anything to rebind.
 */
public abstract class MineFragmentBinding extends LayoutRootBinding {
  @NonNull public final View statusBarView;
  @NonNull public final PageRefreshLayout refreshLayout;
  @NonNull public final ShapeableImageView ivHead;
  @NonNull public final ImageView vipBadge;
  @NonNull public final TextView tvNickname;
  @NonNull public final SexAgeView sexAgeView;
  @NonNull public final TextView tvConsumeLevel;
  @NonNull public final View llId;
  @NonNull public final TextView tvUserId;
  @NonNull public final View llChangeInfo;
  @NonNull public final View stealthContainer;
  @NonNull public final View stealthIndicator;
  @NonNull public final TextView tvStealth;
  @NonNull public final View llFans;
  @NonNull public final TextView tvFansNum;
  @NonNull public final View llFocus;
  @NonNull public final TextView tvFocusNum;
  @NonNull public final View llVisitor;
  @NonNull public final TextView tvVisitorNum;
  @NonNull public final View llFootprint;
  @NonNull public final TextView tvFootprintNum;
  @NonNull public final TextView tvGoldCoin;
  @NonNull public final TextView tvRechargeOrPayouts;
  @NonNull public final RecyclerView centerRecyclerView;
  @NonNull public final RecyclerView recyclerView1;
  @NonNull public final RecyclerView recyclerView2;
  @NonNull public final RecyclerView recyclerView3;

  protected MineFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // ViewIds.of(1, ...) numbers the 27 ids from slot 1 in the order listed, so each id's slot is
    // its place in the list: statusBarView is 1, tvGoldCoin is 22 and recyclerView3 is 27. With
    // slot 0 for the root, the array needs 28. Adding a view means adding its id, raising 28 by
    // one and adding a cast at the matching slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, ViewIds.of(1,
        R.id.statusBarView, R.id.refreshLayout, R.id.ivHead, R.id.vipBadge, R.id.tvNickname, R.id.sexAgeView,
        R.id.tvConsumeLevel, R.id.llId, R.id.tvUserId, R.id.llChangeInfo, R.id.stealthContainer,
        R.id.stealthIndicator, R.id.tvStealth, R.id.llFans, R.id.tvFansNum, R.id.llFocus, R.id.tvFocusNum,
        R.id.llVisitor, R.id.tvVisitorNum, R.id.llFootprint, R.id.tvFootprintNum, R.id.tvGoldCoin,
        R.id.tvRechargeOrPayouts, R.id.centerRecyclerView, R.id.recyclerView1, R.id.recyclerView2,
        R.id.recyclerView3)));
  }

  private MineFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // Each cast below reads the slot its id was given above; a view whose type differs from its
    // cast fails with ClassCastException when the binding is built.
    this.statusBarView = (View) bindings[1];
    // refreshLayout takes slot 2, ahead of the header views, only because its id is second in the
    // list; slots follow the id list, not the nesting of the views.
    this.refreshLayout = (PageRefreshLayout) bindings[2];
    this.ivHead = (ShapeableImageView) bindings[3];
    this.vipBadge = (ImageView) bindings[4];
    this.tvNickname = (TextView) bindings[5];
    this.sexAgeView = (SexAgeView) bindings[6];
    this.tvConsumeLevel = (TextView) bindings[7];
    this.llId = (View) bindings[8];
    this.tvUserId = (TextView) bindings[9];
    this.llChangeInfo = (View) bindings[10];
    // The stealth state takes three slots, 11 to 13: its container, its indicator and its label.
    this.stealthContainer = (View) bindings[11];
    this.stealthIndicator = (View) bindings[12];
    this.tvStealth = (TextView) bindings[13];
    // The four counts come in pairs, the entry view and then its number: fans take 14 and 15,
    // focus 16 and 17, visitors 18 and 19, and footprints 20 and 21.
    this.llFans = (View) bindings[14];
    this.tvFansNum = (TextView) bindings[15];
    this.llFocus = (View) bindings[16];
    this.tvFocusNum = (TextView) bindings[17];
    this.llVisitor = (View) bindings[18];
    this.tvVisitorNum = (TextView) bindings[19];
    this.llFootprint = (View) bindings[20];
    this.tvFootprintNum = (TextView) bindings[21];
    this.tvGoldCoin = (TextView) bindings[22];
    this.tvRechargeOrPayouts = (TextView) bindings[23];
    // The grid and the three lists end the id list and take slots 24 to 27.
    this.centerRecyclerView = (RecyclerView) bindings[24];
    this.recyclerView1 = (RecyclerView) bindings[25];
    this.recyclerView2 = (RecyclerView) bindings[26];
    this.recyclerView3 = (RecyclerView) bindings[27];
  }
}
