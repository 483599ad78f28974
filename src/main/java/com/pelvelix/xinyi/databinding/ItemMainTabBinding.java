/*
 * Binding of the happy_item_main_tab layout: a tab's icon, name and unread badge.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Maps a main tab's icon, name and badge to slots by id and keeps each as a final field. The
 * static id table is built once for the class and shared by every instance.
 */
public class ItemMainTabBinding extends LayoutRootBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivIcon, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvBadge, 3);
  }

  @NonNull public final ImageView ivIcon;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvBadge;

  public ItemMainTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 4 covers slot 0 for the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemMainTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // These indexes match the static table: ivIcon 1, tvName 2, tvBadge 3.
    this.ivIcon = (ImageView) bindings[1];
    this.tvName = (TextView) bindings[2];
    this.tvBadge = (TextView) bindings[3];
  }
}
