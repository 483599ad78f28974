/*
 * A Mine tab bottom menu row as MineFragment reaches it (happy_item_mine_bottom): the icon and the
 * title. ItemMineBottomBinding is the class the mapper builds for the layout.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public abstract class HappyItemMineBottomBinding extends LayoutRootBinding {
  @NonNull public final ImageView ivIcon;
  @NonNull public final TextView tvTitle;

  protected HappyItemMineBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, ViewIds.of(1, R.id.ivIcon, R.id.tvTitle)));
  }

  private HappyItemMineBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.ivIcon = (ImageView) bindings[1];
    this.tvTitle = (TextView) bindings[2];
  }
}
