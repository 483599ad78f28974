/*
 * Binding of a visitor or footprint row (happy_item_visit_footprint): the avatar, name and self-description.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Holds the three views of one row; no include is passed to the base, so there is never anything
 * to rebind.
 */
public class ItemVisitFootprintBinding extends LayoutRootBinding {
  @NonNull public final ImageView ivHead;
  @NonNull public final TextView tvNickname;
  @NonNull public final TextView tvDescribe;

  public ItemVisitFootprintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // ViewIds.of(1, ...) maps ivHead, tvNickname and tvDescribe to slots 1, 2 and 3, hence four
    // slots with the root in slot 0; the casts below read the same slots, so the order of ids here
    // and of casts there must match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null,
        ViewIds.of(1, R.id.ivHead, R.id.tvNickname, R.id.tvDescribe)));
  }

  private ItemVisitFootprintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.ivHead = (ImageView) bindings[1];
    this.tvNickname = (TextView) bindings[2];
    this.tvDescribe = (TextView) bindings[3];
  }
}
