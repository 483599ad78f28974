/*
 * Binds a layout whose root LinearLayout holds an included title bar and twelve views found by id,
 * handing each found view to the AbstractProfileEditBinding constructor as a named field. The
 * public constructor first walks the inflated tree with mapBindings into a 14-slot array. The
 * private constructor then casts the slots into fields, links the title bar as a contained
 * binding, tags the root and marks everything dirty. mDirtyFlags is the only state of its own:
 * invalidateAll sets it, executeBindings clears it, and each call is also forwarded to the
 * included title bar, since this layout binds no variables.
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

public class EditProfileBinding extends AbstractProfileEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  static {
    // Fourteen slots: slot 0 is the root, slot 1 the included title bar, and slots 2 to 13 the
    // views found by id below; mapBindings must be given the same size.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // The view in slot 0 contains one include built from happy_titlebar, and its binding is stored
    // in slot 1, which is why the private constructor casts bindings[1] to HappyTitlebarBinding.
    sIncludes.setIncludes(0, 
            new String[]{"happy_titlebar"}, 
            new int[]{ 1 }, 
            new int[]{ com.pelvelix.xinyi.R.layout.happy_titlebar});
    // Maps view ids to their slots in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362506, 2);
    sViewsWithIds.put(2131362377, 3);
    sViewsWithIds.put(2131362547, 4);
    sViewsWithIds.put(2131362411, 5);
    sViewsWithIds.put(2131363183, 6);
    sViewsWithIds.put(2131362519, 7);
    sViewsWithIds.put(2131362385, 8);
    sViewsWithIds.put(2131363118, 9);
    sViewsWithIds.put(2131362156, 10);
    sViewsWithIds.put(2131362471, 11);
    sViewsWithIds.put(2131363049, 12);
    sViewsWithIds.put(2131361978, 13);
  }

  public EditProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are positional and must follow the superclass parameter order; several share a
    // type, so swapping two TextView slots would still compile but quietly bind the wrong views.
    // The 1 is the local field count handed to ViewDataBinding.
    super(bindingComponent, root, 1
      , (com.pelvelix.xinyi.databinding.HappyTitlebarBinding) bindings[1]
      , (androidx.appcompat.widget.AppCompatButton) bindings[13]
      , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[6]
    );
    // This must come after super, where titleBar is assigned; it registers the included binding as
    // a child of this one.
    setContainedBinding(this.titleBar);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules a rebind, so the first pass runs even though no
    // variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value means pending: the field initializer's -1L is replaced here by 0x2L,
        // so hasPendingBindings returns true from construction until executeBindings writes 0.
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
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Nothing is stored, and any id or value is reported as set.
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included title bar is given the same owner, so both bindings share one lifecycle owner.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The flags are cleared before the title bar runs, so an invalidateAll that arrives during
    // this call leaves a fresh non-zero value behind.
    executeBindingsOn(titleBar);
  }

}
