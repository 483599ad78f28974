/*
 * The happy_item_dynamic layout as its screens hold it: a post of a feed: author, follow button,
 * text, media grid, time and counts. ItemDynamicBinding is the class the mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.common.SexAgeView;

/**
 * Holds the views of one feed post after the views array has been mapped, casting each slot to its
 * field type; if a slot holds a different widget class, construction fails with a
 * ClassCastException.
 */
public abstract class HappyItemDynamicBinding extends LayoutRootBinding {
  @NonNull public final ImageView ivHead;
  @NonNull public final TextView tvNickName;
  @NonNull public final SexAgeView sexAgeView;
  @NonNull public final TextView tvFocus;
  @NonNull public final ImageView ivMore;
  @NonNull public final ViewGroup contentLayout;
  @NonNull public final TextView tvContent;
  @NonNull public final RecyclerView imgRecyclerView;
  @NonNull public final TextView tvTime;
  @NonNull public final TextView tvCommentNum;
  @NonNull public final ImageView ivLike;
  @NonNull public final TextView tvLikeNum;

  /**
   * Reads slots 1 through 12 and skips slot 0, where the root is kept, so the array must have at
   * least 13 entries in this order; a shorter one throws ArrayIndexOutOfBoundsException before any
   * field is usable.
   */
  protected HappyItemDynamicBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
    super(component, root);
    this.ivHead = (ImageView) views[1];
    this.tvNickName = (TextView) views[2];
    this.sexAgeView = (SexAgeView) views[3];
    this.tvFocus = (TextView) views[4];
    this.ivMore = (ImageView) views[5];
    // Typed only as ViewGroup, so any container class in the layout passes the cast, but callers
    // get just ViewGroup methods.
    this.contentLayout = (ViewGroup) views[6];
    this.tvContent = (TextView) views[7];
    this.imgRecyclerView = (RecyclerView) views[8];
    this.tvTime = (TextView) views[9];
    this.tvCommentNum = (TextView) views[10];
    this.ivLike = (ImageView) views[11];
    this.tvLikeNum = (TextView) views[12];
  }
}
