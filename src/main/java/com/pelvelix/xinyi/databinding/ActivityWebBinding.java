/*
 * Binding of the happy_activity_web layout: the included title bar (slot 1) over a WebView
 * (slot 2).
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.xinyi.R;

public class ActivityWebBinding extends LayoutRootBinding {
  /**
   * Three slots: the root at 0, the title bar include at 1, and the WebView at 2.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(3);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The include sits under the root (index 0) and takes slot 1, so mapBindings stores a
    // HappyTitlebarBinding there rather than a view.
    sIncludes.setIncludes(0, new String[]{"happy_titlebar"}, new int[]{1},
        new int[]{R.layout.happy_titlebar});
    sViewsWithIds.put(R.id.webView, 2);
  }

  @NonNull
  public final HappyTitlebarBinding titleBar;

  @NonNull
  public final WebView webView;

  public ActivityWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The included binding goes both to the base constructor and to titleBar.
    super(bindingComponent, root, (HappyTitlebarBinding) bindings[1]);
    this.titleBar = (HappyTitlebarBinding) bindings[1];
    // The cast throws ClassCastException if the layout's webView id is not a WebView or a subclass
    // of it.
    this.webView = (WebView) bindings[2];
  }
}
