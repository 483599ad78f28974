/*
 * An invite rebate row as MyEarningsActivity reaches it: the invitee's avatar and name, the gold
 * and when. ItemMyEarningsBinding is the class the mapper builds for the layout.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelvelix.xinyi.R;

public abstract class HappyItemMyEarningsBinding extends LayoutRootBinding {
  @NonNull public final ShapeableImageView ivHead;
  @NonNull public final TextView tvNickname;
  @NonNull public final TextView tvCoins;
  @NonNull public final TextView tvTime;

  protected HappyItemMyEarningsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, ViewIds.of(1,
        R.id.ivHead, R.id.tvNickname, R.id.tvCoins, R.id.tvTime)));
  }

  private HappyItemMyEarningsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.ivHead = (ShapeableImageView) bindings[1];
    this.tvNickname = (TextView) bindings[2];
    this.tvCoins = (TextView) bindings[3];
    this.tvTime = (TextView) bindings[4];
  }
}
