/*
 * Binding of the account details layout (activity_account_details): the title bar, the header
 * label and amount, the income/spending tab strip and its pager, and the refresh layout around them.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.brv.PageRefreshLayout;
import com.pelvelix.xinyi.R;

import app.common.TitleBar;

/**
 * Holds the six views as final fields. They are filled once in the constructor from the array that
 * mapBindings returns, so a screen reads them directly and does no lookup by id.
 */
public class ActivityAccountDetailsBinding extends LayoutRootBinding {
  @NonNull public final TitleBar titleBar;
  @NonNull public final PageRefreshLayout refreshLayout;
  @NonNull public final TextView title;
  @NonNull public final TextView amount;
  @NonNull public final DslTabLayout tabLayout;
  @NonNull public final ViewPager2 viewPager;

  /**
   * The count of 7 sizes the array. The six ids go to slots 1 to 6, which the casts below read in
   * the order listed. Slot 0 is not read here, and no included layouts are passed.
   */
  public ActivityAccountDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, ViewIds.of(1,
        R.id.titleBar, R.id.refreshLayout, R.id.title, R.id.amount, R.id.tabLayout, R.id.viewPager)));
  }

  /**
   * Each index must match the slot its id got in the call above. If the ids are reordered without
   * the casts, the wrong view is bound, or the cast fails with ClassCastException while the
   * binding is built.
   */
  private ActivityAccountDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.titleBar = (TitleBar) bindings[1];
    this.refreshLayout = (PageRefreshLayout) bindings[2];
    this.title = (TextView) bindings[3];
    this.amount = (TextView) bindings[4];
    this.tabLayout = (DslTabLayout) bindings[5];
    this.viewPager = (ViewPager2) bindings[6];
  }
}
