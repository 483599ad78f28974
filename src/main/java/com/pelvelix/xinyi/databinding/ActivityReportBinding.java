/*
 * Binding of the happy_activity_report layout: the title bar (slot 1), the reasons, the
 * description, the evidence pictures and submit.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.xinyi.R;

public class ActivityReportBinding extends LayoutRootBinding {
  /**
   * Sized 6 to match the slot count given to mapBindings. The included layouts table is indexed by
   * the slot of the view that holds the include, here the root at slot 0.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // happy_titlebar, included directly under the root (index 0), fills slot 1 with its own
    // binding instead of a plain View, which is why views[1] is cast to HappyTitlebarBinding.
    sIncludes.setIncludes(0, new String[]{"happy_titlebar"}, new int[]{1}, new int[]{R.layout.happy_titlebar});
    // Ids map to slots 2 to 5, and these numbers must match the indices read in the private
    // constructor.
    sViewsWithIds.put(R.id.rvReason, 2);
    sViewsWithIds.put(R.id.etContent, 3);
    sViewsWithIds.put(R.id.rvImage, 4);
    sViewsWithIds.put(R.id.btnSubmit, 5);
  }

  @NonNull public final HappyTitlebarBinding titleBar;
  @NonNull public final RecyclerView rvReason;
  @NonNull public final EditText etContent;
  @NonNull public final RecyclerView rvImage;
  @NonNull public final TextView btnSubmit;

  public ActivityReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityReportBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // views[1] is the same include binding that is passed up and stored in titleBar.
    super(bindingComponent, root, (HappyTitlebarBinding) views[1]);
    this.titleBar = (HappyTitlebarBinding) views[1];
    this.rvReason = (RecyclerView) views[2];
    this.etContent = (EditText) views[3];
    this.rvImage = (RecyclerView) views[4];
    this.btnSubmit = (TextView) views[5];
  }
}
