/*
 * Holds 24 references for one page as public final fields, set once from a subclass constructor.
 * They cover an included title bar, an AppBarLayout, two RecyclerViews, a PageRefreshLayout, a
 * StateLayout, several images and layouts, and eight labels. Code using the binding works with
 * these fields directly instead of looking views up, and nothing in the class reads or changes
 * them after construction.
 */
package com.pelvelix.xinyi.databinding;

import app.search.HeaderBarView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class AbstractHomeBinding extends ViewDataBinding {
  /**
   * This is an included binding rather than a View; calls on its own views go through it.
   */
  @NonNull
  public final HappyTitlebarBinding titleBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton backButton;

  /**
   * topRecyclerView and listView are both RecyclerView, so which list is which depends only on
   * argument position in the subclass.
   */
  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final HeaderBarView headerView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * iconOne, iconTwo and iconThree share a type and sit next to each other, so keep their order
   * when the constructor changes.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView footerText;

  /**
   * Twenty-seven parameters: three go to ViewDataBinding and 24 views are assigned below in the
   * same order.
   */
  protected AbstractHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HappyTitlebarBinding titleBar, AppBarLayout appBar, AppCompatButton backButton,
      RecyclerView topRecyclerView, HeaderBarView headerView, RecyclerView listView,
      ImageView bannerImage, ShapeableImageView avatarImage, ImageView iconOne, ImageView iconTwo,
      ImageView iconThree, ConstraintLayout infoLayout, LinearLayout bottomLayout,
      LinearLayout actionLayout, PageRefreshLayout refreshLayout, StateLayout stateLayout,
      TextView titleText, TextView nameText, TextView descText, TextView priceText,
      TextView countText, TextView tagText, TextView timeText, TextView footerText) {
    // Java requires this call first; the assignments below only copy references into final fields,
    // each exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.appBar = appBar;
    this.backButton = backButton;
    this.topRecyclerView = topRecyclerView;
    this.headerView = headerView;
    this.listView = listView;
    this.bannerImage = bannerImage;
    this.avatarImage = avatarImage;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.infoLayout = infoLayout;
    this.bottomLayout = bottomLayout;
    this.actionLayout = actionLayout;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleText = titleText;
    this.nameText = nameText;
    this.descText = descText;
    this.priceText = priceText;
    this.countText = countText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.footerText = footerText;
  }
}
