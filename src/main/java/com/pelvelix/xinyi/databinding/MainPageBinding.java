/*
 * Constructs the main page binding from an inflated tree whose root is a StateLayout. mapBindings
 * fills a 39-slot array: slot 0 becomes listStateLayout, slot 1 is the FrameLayout kept privately
 * as mboundView0, slot 2 is the included title bar, and slots 3 to 38 are the remaining
 * AbstractMainPageBinding fields. After construction a rebind is scheduled. mDirtyFlags is the
 * only state of its own and no variables are bound, so each pass just clears the flags and runs
 * the title bar's bindings.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class MainPageBinding extends AbstractMainPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;
  static {
    // Thirty-nine slots: 0 for the root, 1 for the FrameLayout holding the include, 2 for the
    // include's binding, and 3 to 38 for the ids listed below; the size must match the one passed
    // to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(39);
    // Index 1 means the include sits inside the FrameLayout in slot 1 rather than in the root, so
    // its binding is read from bindings[2].
    sIncludes.setIncludes(1, 
            new String[]{"happy_titlebar"}, 
            new int[]{ 2 }, 
            new int[]{ com.pelvelix.xinyi.R.layout.happy_titlebar});
    // Maps view ids to their slots in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361904, 3);
    sViewsWithIds.put(2131362045, 4);
    sViewsWithIds.put(2131362451, 5);
    sViewsWithIds.put(2131362358, 6);
    sViewsWithIds.put(2131362733, 7);
    sViewsWithIds.put(2131362537, 8);
    sViewsWithIds.put(2131362405, 9);
    sViewsWithIds.put(2131363167, 10);
    sViewsWithIds.put(2131362444, 11);
    // Slots 12 and 13 are keyed by ids from the tuichat library's R class rather than literal
    // values; they supply avatarCircle and row1Layout, so those views are found only if their ids
    // match these constants.
    sViewsWithIds.put(com.tencent.qcloud.tuikit.tuichat.R.id.ivGuard, 12);
    sViewsWithIds.put(com.tencent.qcloud.tuikit.tuichat.R.id.llBottom, 13);
    sViewsWithIds.put(2131362377, 14);
    sViewsWithIds.put(2131362388, 15);
    sViewsWithIds.put(2131363126, 16);
    sViewsWithIds.put(2131362535, 17);
    sViewsWithIds.put(2131362356, 18);
    sViewsWithIds.put(2131362408, 19);
    sViewsWithIds.put(2131363113, 20);
    sViewsWithIds.put(2131362293, 21);
    sViewsWithIds.put(2131363050, 22);
    sViewsWithIds.put(2131363076, 23);
    sViewsWithIds.put(2131362443, 24);
    sViewsWithIds.put(2131362503, 25);
    sViewsWithIds.put(2131362296, 26);
    sViewsWithIds.put(2131362799, 27);
    sViewsWithIds.put(2131363029, 28);
    sViewsWithIds.put(2131362962, 29);
    sViewsWithIds.put(2131363245, 30);
    sViewsWithIds.put(2131362483, 31);
    sViewsWithIds.put(2131362500, 32);
    sViewsWithIds.put(2131362372, 33);
    sViewsWithIds.put(2131363093, 34);
    sViewsWithIds.put(2131362502, 35);
    sViewsWithIds.put(2131362373, 36);
    sViewsWithIds.put(2131363097, 37);
    sViewsWithIds.put(2131362360, 38);
  }

  public MainPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }
  private MainPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // After the local field count come 38 positional views, using every slot from 0 to 38 except
    // 1, which is kept here as mboundView0. Slot 0 is cast to StateLayout, so the layout's root
    // must be one.
    super(bindingComponent, root, 1
      , (com.pelvelix.xinyi.databinding.HappyTitlebarBinding) bindings[2]
      , (com.google.android.material.appbar.AppBarLayout) bindings[3]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
      , (app.search.HeaderBarView) bindings[21]
      , (com.drake.statelayout.StateLayout) bindings[26]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[38]
      , (android.widget.ImageView) bindings[33]
      , (android.widget.ImageView) bindings[36]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[19]
      , (android.widget.LinearLayout) bindings[24]
      , (android.widget.FrameLayout) bindings[11]
      , (android.widget.FrameLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.LinearLayout) bindings[31]
      , (android.widget.LinearLayout) bindings[32]
      , (android.widget.LinearLayout) bindings[35]
      , (android.widget.LinearLayout) bindings[25]
      , (android.widget.LinearLayout) bindings[17]
      , (android.widget.LinearLayout) bindings[8]
      , (app.search.PlayRecordView) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[27]
      , (com.drake.statelayout.StateLayout) bindings[0]
      , (com.angcyo.tablayout.DslTabLayout) bindings[29]
      , (androidx.appcompat.widget.Toolbar) bindings[28]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[34]
      , (android.widget.TextView) bindings[37]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[10]
      , (androidx.viewpager2.widget.ViewPager2) bindings[30]
    );
    setContainedBinding(this.titleBar);
    this.mboundView0 = (android.widget.FrameLayout) bindings[1];
    this.mboundView0.setTag(null);
    // Slot 0 has its tag cleared too, because in this layout the field for it lives in the base
    // class rather than in mboundView0.
    this.listStateLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Invalidation marks this binding and then the title bar dirty, and requestRebind
        // schedules one pass for both.
        mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included title bar counts as pending for the whole page.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // The id and value are ignored, and true is returned for every call.
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The title bar gets the same lifecycle owner as this binding.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // This binding's flags go to 0 under the lock first; executeBindingsOn then runs the title
      // bar's pending bindings, if there are any.
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }

}
