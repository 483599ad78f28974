/*
 * Binding of a fans or following row (happy_item_fans_focus): the avatar, name, self-description and the follow button.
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
 * Resolves a fans or following row's avatar, name, description and follow button by id, then
 * stores them as final fields through a private constructor.
 */
public class ItemFansFocusBinding extends LayoutRootBinding {
  @NonNull public final ImageView ivHead;
  @NonNull public final TextView tvNickname;
  @NonNull public final TextView tvDescribe;
  @NonNull public final TextView tvFocus;

  public ItemFansFocusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 for the root and 1 to 4 for the ids in ViewIds.of order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null,
        ViewIds.of(1, R.id.ivHead, R.id.tvNickname, R.id.tvDescribe, R.id.tvFocus)));
  }

  /**
   * Takes the array from the public constructor so the final fields can be assigned after mapping.
   * Reordering the ids above would break these casts.
   */
  private ItemFansFocusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.ivHead = (ImageView) bindings[1];
    this.tvNickname = (TextView) bindings[2];
    this.tvDescribe = (TextView) bindings[3];
    this.tvFocus = (TextView) bindings[4];
  }
}
