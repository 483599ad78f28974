/*
 * Binds a layout with a ConstraintLayout root, six views mapped by id and no includes. mapBindings
 * fills a seven-slot array; slot 0 stays private as mboundView0, and slots 1 to 6 become the
 * AbstractListPageBinding fields. With no variables and no child binding, mDirtyFlags is the whole
 * state, and executeBindings does nothing beyond clearing it.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListPageBinding extends AbstractListPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;
  static {
    // Null because the layout has no included bindings, which is why there is no title bar to
    // forward calls to.
    sIncludes = null;
    // Maps view ids to their slots in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362538, 1);
    sViewsWithIds.put(2131363102, 2);
    sViewsWithIds.put(2131363138, 3);
    sViewsWithIds.put(2131362943, 4);
    sViewsWithIds.put(2131362799, 5);
    sViewsWithIds.put(2131361973, 6);
  }

  public ListPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 here. Slot 6 goes to backButton, 1 to emptyLayout, 5 to listView,
    // 4 to stateLayout, 2 to titleText and 3 to subtitleText.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatButton) bindings[6]
      , (android.widget.LinearLayout) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (com.drake.statelayout.StateLayout) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is non-zero, so pending stays true until executeBindings runs; there is no child
        // binding to invalidate.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Only this binding's own flags decide the answer.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass; no view is updated.
      mDirtyFlags = 0;
    }
  }

}
