/*
 * Binding of the happy_activity_common_setting layout (the privacy page): the title bar include
 * (slot 1), the do-not-disturb switch, the stealth and block list tabs and the paged list.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.pelvelix.xinyi.R;

/**
 * Unlike the classes that use ViewIds, this one builds its include and id tables by hand in static
 * fields. They are filled once when the class loads and shared by every instance.
 */
public class ActivityCommonSettingBinding extends LayoutRootBinding {
  /**
   * Sized 7 to match the binding count given to mapBindings below.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The title bar layout is included under the view in slot 0, and its binding is stored in slot
    // 1. That is why slot 1 is cast to HappyTitlebarBinding and not to a View.
    sIncludes.setIncludes(0, new String[]{"happy_titlebar"}, new int[]{1}, new int[]{R.layout.happy_titlebar});
    // Maps each view id to its slot. Slots 2 to 6 follow the title bar's slot 1 with no gap, and
    // the last slot is one below the count of 7.
    sViewsWithIds.put(R.id.swDisturb, 2);
    sViewsWithIds.put(R.id.tvStealth, 3);
    sViewsWithIds.put(R.id.tvBlack, 4);
    sViewsWithIds.put(R.id.refreshLayout, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }

  @NonNull public final HappyTitlebarBinding titleBar;
  @NonNull public final SwitchCompat swDisturb;
  @NonNull public final TextView tvStealth;
  @NonNull public final TextView tvBlack;
  @NonNull public final PageRefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;

  /**
   * The 7 slots are 0 for the root, 1 for the included title bar, and 2 to 6 for the five views in
   * the table above.
   */
  public ActivityCommonSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityCommonSettingBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
    // The included binding is passed to the superclass as well as being kept in titleBar.
    super(bindingComponent, root, (HappyTitlebarBinding) b[1]);
    titleBar = (HappyTitlebarBinding) b[1];
    swDisturb = (SwitchCompat) b[2];
    tvStealth = (TextView) b[3];
    tvBlack = (TextView) b[4];
    refreshLayout = (PageRefreshLayout) b[5];
    recyclerView = (RecyclerView) b[6];
  }
}
