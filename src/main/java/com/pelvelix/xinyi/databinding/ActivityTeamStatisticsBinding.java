/*
 * The team page as TeamReportFragment reaches it: the title bar include (slot 1), the search
 * field with its clear and search buttons, the date filter, and in the state layout my avatar, name
 * and sex, the recharge and chat totals, the member tabs and their pager. ActivityMyBossTeamBinding
 * is the class the mapper builds for the layout.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.statelayout.StateLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelvelix.xinyi.R;

public abstract class ActivityTeamStatisticsBinding extends LayoutRootBinding {
  @NonNull public final HappyTitlebarBinding includeTitle;
  @NonNull public final EditText etSearch;
  @NonNull public final ImageView ivClear;
  @NonNull public final TextView tvSearch;
  @NonNull public final LinearLayout llFilter;
  @NonNull public final TextView tvTime;
  @NonNull public final StateLayout stateLayout;
  @NonNull public final ShapeableImageView ivHead;
  @NonNull public final TextView tvNickname;
  @NonNull public final ImageView ivSex;
  @NonNull public final TextView tvRecharge;
  @NonNull public final TextView tvChat;
  @NonNull public final DslTabLayout tabLayout;
  @NonNull public final ViewPager2 viewPager;

  protected ActivityTeamStatisticsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, ViewIds.titleBar(15), ViewIds.of(2,
        R.id.etSearch, R.id.ivClear, R.id.tvSearch, R.id.llFilter, R.id.tvTime, R.id.stateLayout,
        R.id.ivHead, R.id.tvNickname, R.id.ivSex, R.id.tvRecharge, R.id.tvChat, R.id.tabLayout,
        R.id.viewPager)));
  }

  private ActivityTeamStatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (HappyTitlebarBinding) bindings[1]);
    this.includeTitle = (HappyTitlebarBinding) bindings[1];
    this.etSearch = (EditText) bindings[2];
    this.ivClear = (ImageView) bindings[3];
    this.tvSearch = (TextView) bindings[4];
    this.llFilter = (LinearLayout) bindings[5];
    this.tvTime = (TextView) bindings[6];
    this.stateLayout = (StateLayout) bindings[7];
    this.ivHead = (ShapeableImageView) bindings[8];
    this.tvNickname = (TextView) bindings[9];
    this.ivSex = (ImageView) bindings[10];
    this.tvRecharge = (TextView) bindings[11];
    this.tvChat = (TextView) bindings[12];
    this.tabLayout = (DslTabLayout) bindings[13];
    this.viewPager = (ViewPager2) bindings[14];
  }
}
