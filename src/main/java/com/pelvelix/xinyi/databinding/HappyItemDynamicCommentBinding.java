/*
 * The happy_item_dynamic_comment layout as its screens hold it: a comment, and the user a reply
 * answers. ItemDynamicCommentBinding is the class the mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.common.SexAgeView;

/**
 * Stores the views of one comment row from an already mapped array, reading slots 1 to 8 and
 * leaving slot 0 to the root, so the array needs at least 9 entries in this fixed order.
 */
public abstract class HappyItemDynamicCommentBinding extends LayoutRootBinding {
  @NonNull public final ImageView ivHead;
  @NonNull public final TextView tvName;
  @NonNull public final SexAgeView sexView;
  @NonNull public final TextView tvTime;
  @NonNull public final ImageView ivMore;
  @NonNull public final TextView tvContent;
  @NonNull public final View tvReply;
  @NonNull public final TextView tvAnswer;

  protected HappyItemDynamicCommentBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
    super(component, root);
    this.ivHead = (ImageView) views[1];
    this.tvName = (TextView) views[2];
    this.sexView = (SexAgeView) views[3];
    this.tvTime = (TextView) views[4];
    this.ivMore = (ImageView) views[5];
    this.tvContent = (TextView) views[6];
    // Kept as a bare View, so the cast accepts whatever widget sits in slot 7; unlike tvAnswer,
    // which must be a TextView, callers can use only View methods on it.
    this.tvReply = (View) views[7];
    this.tvAnswer = (TextView) views[8];
  }
}
