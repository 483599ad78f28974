/*
 * The happy_item_my_dynamic layout as its screens hold it: one of my posts: date, text, media grid
 * and counts. ItemMyDynamicBinding is the class the mapper builds.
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

/**
 * Unlike the other holders here that take a views array, this one also reads slot 0: the root
 * itself is kept as the item container, layoutItem.
 */
public abstract class HappyItemMyDynamicBinding extends LayoutRootBinding {
  @NonNull public final ViewGroup layoutItem;
  @NonNull public final TextView tvDay;
  @NonNull public final TextView tvMonth;
  @NonNull public final TextView tvContent;
  @NonNull public final RecyclerView imgRecyclerView;
  @NonNull public final TextView tvCommentNum;
  @NonNull public final ImageView ivLike;
  @NonNull public final TextView tvLikeNum;
  @NonNull public final ImageView ivMore;

  /**
   * Reads slots 0 through 8, so the array needs at least 9 entries; the root in slot 0 must be a
   * ViewGroup, or the first cast throws.
   */
  protected HappyItemMyDynamicBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
    super(component, root);
    this.layoutItem = (ViewGroup) views[0];
    this.tvDay = (TextView) views[1];
    this.tvMonth = (TextView) views[2];
    this.tvContent = (TextView) views[3];
    this.imgRecyclerView = (RecyclerView) views[4];
    this.tvCommentNum = (TextView) views[5];
    // The slot order comment count, like icon, like count, more button follows the row's fields; a
    // new view inserted mid-array shifts every later index here.
    this.ivLike = (ImageView) views[6];
    this.tvLikeNum = (TextView) views[7];
    this.ivMore = (ImageView) views[8];
  }
}
