/*
 * Binding of the happy_item_report layout: one reason, the root itself.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Wraps one report reason row whose root is the reason label, kept as tvReason with no id lookup.
 */
public class ItemReportBinding extends LayoutRootBinding {

  @NonNull public final TextView tvReason;

  public ItemReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    // The cast throws ClassCastException when the root is not a TextView.
    this.tvReason = (TextView) root;
  }
}
