/*
 * The dynamic (happy_fg_dynamic) layout as its screens hold it: the status-bar spacer, the tab
 * strip, the publish button and the pages. FgDynamicBinding is the class the mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

public abstract class DynamicBinding extends LayoutRootBinding {
  @NonNull public final View statusBar;
  @NonNull public final DslTabLayout tabLayout;
  @NonNull public final ImageView ivPush;
  @NonNull public final ViewPager2 viewPager;

  protected DynamicBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
    super(component, root);
    this.statusBar = (View) views[1];
    this.tabLayout = (DslTabLayout) views[2];
    this.ivPush = (ImageView) views[3];
    this.viewPager = (ViewPager2) views[4];
  }
}
