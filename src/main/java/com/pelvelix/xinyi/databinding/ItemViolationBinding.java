/*
 * Binding of the happy_item_violation layout: one violation notice.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class ItemViolationBinding extends LayoutRootBinding {
  @NonNull public final TextView tvContent;

  public ItemViolationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, ViewIds.of(1, R.id.tvContent)));
  }

  private ItemViolationBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root);
    this.tvContent = (TextView) views[1];
  }
}
