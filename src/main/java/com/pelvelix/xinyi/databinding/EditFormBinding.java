/*
 * Builds the edit form binding in two steps. The public constructor walks the inflated tree with
 * mapBindings into a ten-slot array. The private one casts slots 1 to 9 into the
 * AbstractEditFormBinding fields, keeps slot 0 as its root LinearLayout and schedules the first
 * rebind. The layout declares no variables, so mDirtyFlags only tracks whether a pass is owed, and
 * each lifecycle, invalidation and execution call is forwarded to the included title bar.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class EditFormBinding extends AbstractEditFormBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  static {
    // Ten slots: 0 is the root, 1 the included title bar, and 2 to 9 the views mapped by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The view in slot 0 contains a happy_titlebar include, and that include's binding lands in
    // slot 1.
    sIncludes.setIncludes(0, 
            new String[]{"happy_titlebar"}, 
            new int[]{ 1 }, 
            new int[]{ com.pelvelix.xinyi.R.layout.happy_titlebar});
    // Maps view ids to their slots in the bindings array
    sViewsWithIds = new SparseIntArray();
    // This id also appears in ListPageBinding, but at slot 4; slot numbers are local to each
    // layout's array.
    sViewsWithIds.put(2131362943, 2);
    sViewsWithIds.put(2131362163, 3);
    sViewsWithIds.put(2131362733, 4);
    sViewsWithIds.put(2131363152, 5);
    sViewsWithIds.put(2131363069, 6);
    sViewsWithIds.put(2131362354, 7);
    sViewsWithIds.put(2131362363, 8);
    sViewsWithIds.put(2131361979, 9);
  }

  public EditFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Positional: slot 9 becomes submitButton, 3 inputField, 7 avatarView, 8 logoView, 4
    // actionBar, 2 loadingState, 6 titleText and 5 subtitleText. The two TextViews could be
    // swapped without a compile error.
    super(bindingComponent, root, 1
      , (com.pelvelix.xinyi.databinding.HappyTitlebarBinding) bindings[1]
      , (androidx.appcompat.widget.AppCompatButton) bindings[9]
      , (android.widget.EditText) bindings[3]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
      , (android.widget.ImageView) bindings[8]
      , (app.search.PlayRecordView) bindings[4]
      , (com.drake.statelayout.StateLayout) bindings[2]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[5]
    );
    setContainedBinding(this.titleBar);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag on the root view once the view has been found.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so it can be retrieved again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is non-zero, so hasPendingBindings reports true until executeBindings resets it to
        // 0.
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
    // Even when this binding's own flags are clean, pending work in the title bar keeps the whole
    // binding pending.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Every call returns true and changes nothing.
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared under the lock before forwarding, so an invalidation that lands
      // mid-pass is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }

}
