/*
 * The home (happy_fg_home) layout as its screen holds it: the status-bar spacer, the search entry,
 * the sign-in entry, the violation tip bar with its marquee, the tab strip and the pages.
 * FgHomeBinding is the class the mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import app.common.MarqueeView;
import com.angcyo.tablayout.DslTabLayout;

public abstract class HomeBinding extends LayoutRootBinding {
  @NonNull public final View statusBarView;
  @NonNull public final View layoutSearch;
  @NonNull public final ImageView ivSign;
  @NonNull public final LinearLayout llTip;
  @NonNull public final MarqueeView marqueeView;
  @NonNull public final DslTabLayout tabLayout;
  @NonNull public final ViewPager2 viewPager;

  protected HomeBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
    super(component, root);
    this.statusBarView = (View) views[1];
    this.layoutSearch = (View) views[2];
    this.ivSign = (ImageView) views[3];
    this.llTip = (LinearLayout) views[4];
    this.marqueeView = (MarqueeView) views[5];
    this.tabLayout = (DslTabLayout) views[6];
    this.viewPager = (ViewPager2) views[7];
  }
}
