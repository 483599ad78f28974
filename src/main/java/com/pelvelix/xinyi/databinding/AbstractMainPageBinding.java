/*
 * Exposes 38 views as public final fields that MainPageBinding fills once from a 39-slot array.
 * They include an included title bar, an AppBarLayout with a collapsing toolbar, a tab layout, a
 * ViewPager2, a RecyclerView, two StateLayouts and many images and labels. Callers keep using
 * these fields rather than looking views up, and no field is reassigned after construction.
 */
package com.pelvelix.xinyi.databinding;

import app.search.HeaderBarView;
import app.search.PlayRecordView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.statelayout.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class AbstractMainPageBinding extends ViewDataBinding {
  /**
   * This is an included binding rather than a View; its own views are reached through it, and
   * MainPageBinding forwards invalidation, lifecycle and execution calls to it.
   */
  @NonNull
  public final HappyTitlebarBinding titleBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final HeaderBarView headerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ShapeableImageView avatarCircle;

  /**
   * avatarCircle is filled from slot 12, which is keyed by an id from another package's R class,
   * while avatarImage comes from slot 14.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The numbered rows come from unordered slots (13, 31, 32, 35, 25, 17 and 8 in MainPageBinding),
   * so the number in a name says nothing about slot order.
   */
  @NonNull
  public final LinearLayout row1Layout;

  @NonNull
  public final LinearLayout row2Layout;

  @NonNull
  public final LinearLayout row3Layout;

  @NonNull
  public final LinearLayout row4Layout;

  @NonNull
  public final LinearLayout row5Layout;

  @NonNull
  public final LinearLayout row6Layout;

  @NonNull
  public final LinearLayout row7Layout;

  @NonNull
  public final PlayRecordView footerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * In MainPageBinding this is slot 0, the root of the layout itself, while stateLayout at slot 26
   * is a separate view inside it.
   */
  @NonNull
  public final StateLayout listStateLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView tagLabel;

  @NonNull
  public final TextView actionLabel;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Forty-one positional parameters: three for ViewDataBinding, then 38 views. Many share a type
   * (eight ImageView, two ShapeableImageView, eight LinearLayout, seven TextView), so a reordered
   * argument list in a subclass compiles and silently misbinds.
   */
  protected AbstractMainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HappyTitlebarBinding titleBar, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, HeaderBarView headerView, StateLayout stateLayout,
      ImageView backgroundImage, ImageView coverImage, ImageView shareIcon, ImageView settingIcon,
      ImageView messageIcon, ShapeableImageView avatarCircle, ShapeableImageView avatarImage,
      ImageView vipIcon, ImageView badgeIcon, ImageView editIcon, LinearLayout topLayout,
      FrameLayout bannerFrame, FrameLayout contentFrame, LinearLayout row1Layout,
      LinearLayout row2Layout, LinearLayout row3Layout, LinearLayout row4Layout,
      LinearLayout row5Layout, LinearLayout row6Layout, LinearLayout row7Layout,
      PlayRecordView footerView, RecyclerView recyclerView, StateLayout listStateLayout,
      DslTabLayout tabLayout, Toolbar toolbar, TextView titleLabel, TextView nameLabel,
      TextView countLabel, TextView descLabel, TextView priceLabel, TextView tagLabel,
      TextView actionLabel, ViewPager2 viewPager) {
    // Java requires this call first; the assignments that follow only copy references into final
    // fields, each exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.headerView = headerView;
    this.stateLayout = stateLayout;
    this.backgroundImage = backgroundImage;
    this.coverImage = coverImage;
    this.shareIcon = shareIcon;
    this.settingIcon = settingIcon;
    this.messageIcon = messageIcon;
    this.avatarCircle = avatarCircle;
    this.avatarImage = avatarImage;
    this.vipIcon = vipIcon;
    this.badgeIcon = badgeIcon;
    this.editIcon = editIcon;
    this.topLayout = topLayout;
    this.bannerFrame = bannerFrame;
    this.contentFrame = contentFrame;
    this.row1Layout = row1Layout;
    this.row2Layout = row2Layout;
    this.row3Layout = row3Layout;
    this.row4Layout = row4Layout;
    this.row5Layout = row5Layout;
    this.row6Layout = row6Layout;
    this.row7Layout = row7Layout;
    this.footerView = footerView;
    this.recyclerView = recyclerView;
    this.listStateLayout = listStateLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.titleLabel = titleLabel;
    this.nameLabel = nameLabel;
    this.countLabel = countLabel;
    this.descLabel = descLabel;
    this.priceLabel = priceLabel;
    this.tagLabel = tagLabel;
    this.actionLabel = actionLabel;
    this.viewPager = viewPager;
  }
}
