/*
 * A Mine tab grid entry as MineFragment reaches it (happy_item_mine_center): the icon and the
 * title. ItemMineCenterBinding is the class the mapper builds for the layout.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public abstract class HappyItemMineCenterBinding extends LayoutRootBinding {
  @NonNull public final ImageView ivIcon;
  @NonNull public final TextView tvTitle;

  protected HappyItemMineCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, ViewIds.of(1, R.id.ivIcon, R.id.tvTitle)));
  }

  private HappyItemMineCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.ivIcon = (ImageView) bindings[1];
    this.tvTitle = (TextView) bindings[2];
  }
}
