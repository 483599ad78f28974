/*
 * Binding of the invite page (happy_activity_invite_friends): the title bar include (slot 1), the
 * rebate total and the way to my earnings, the direct and indirect invite counts, the invite link and
 * its share button, the two invitee tabs, and the invitee list in its refresh layout.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.pelvelix.xinyi.R;

public class ActivityInviteFriendsBinding extends LayoutRootBinding {
  @NonNull public final HappyTitlebarBinding titleBar;
  @NonNull public final TextView tvRebate;
  @NonNull public final TextView tvEarnings;
  @NonNull public final TextView tvDirect;
  @NonNull public final TextView tvIndirect;
  @NonNull public final TextView tvInviteUrl;
  @NonNull public final TextView btnShare;
  @NonNull public final TextView tvMyInvite;
  @NonNull public final TextView tvSubInvite;
  @NonNull public final PageRefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;

  public ActivityInviteFriendsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, ViewIds.titleBar(12), ViewIds.of(2,
        R.id.tvRebate, R.id.tvEarnings, R.id.tvDirect, R.id.tvIndirect, R.id.tvInviteUrl,
        R.id.btnShare, R.id.tvMyInvite, R.id.tvSubInvite, R.id.refreshLayout, R.id.recyclerView)));
  }

  private ActivityInviteFriendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (HappyTitlebarBinding) bindings[1]);
    this.titleBar = (HappyTitlebarBinding) bindings[1];
    this.tvRebate = (TextView) bindings[2];
    this.tvEarnings = (TextView) bindings[3];
    this.tvDirect = (TextView) bindings[4];
    this.tvIndirect = (TextView) bindings[5];
    this.tvInviteUrl = (TextView) bindings[6];
    this.btnShare = (TextView) bindings[7];
    this.tvMyInvite = (TextView) bindings[8];
    this.tvSubInvite = (TextView) bindings[9];
    this.refreshLayout = (PageRefreshLayout) bindings[10];
    this.recyclerView = (RecyclerView) bindings[11];
  }
}
