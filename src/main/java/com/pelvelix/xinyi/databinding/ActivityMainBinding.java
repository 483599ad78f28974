/*
 * Binding of the happy_activity_main layout: the page container and the tab bar.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Binds only the content frame and the tab row. No title bar is included.
 */
public class ActivityMainBinding extends LayoutRootBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.flContent, 1);
    sViewsWithIds.put(R.id.llTab, 2);
  }

  @NonNull public final FrameLayout flContent;
  @NonNull public final LinearLayout llTab;

  /**
   * Three slots: slot 0 is not read, and slots 1 and 2 hold flContent and llTab as set in the
   * static table. No include table is given.
   */
  public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Uses the root-only super constructor, since no included binding exists to pass up.
    super(bindingComponent, root);
    this.flContent = (FrameLayout) bindings[1];
    this.llTab = (LinearLayout) bindings[2];
  }
}
