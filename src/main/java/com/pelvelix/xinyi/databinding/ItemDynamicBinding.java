/*
 * Binding of the happy_item_dynamic layout: finds ivHead, tvNickName, sexAgeView, tvFocus, ivMore,
 * contentLayout, tvContent, imgRecyclerView, tvTime, tvCommentNum, ivLike, tvLikeNum for
 * HappyItemDynamicBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Locates the twelve child views of a dynamic feed item by resource id and passes the filled array
 * to HappyItemDynamicBinding, whose constructor takes them from there.
 */
public class ItemDynamicBinding extends HappyItemDynamicBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots start at 1 because slot 0 holds the root. The superclass reads each view by these slot
    // numbers, so they must not be renumbered on their own.
    sViewsWithIds.put(R.id.iconHead, 1);
    sViewsWithIds.put(R.id.tvNickName, 2);
    sViewsWithIds.put(R.id.sexAgeView, 3);
    sViewsWithIds.put(R.id.tvFocus, 4);
    sViewsWithIds.put(R.id.ivMore, 5);
    sViewsWithIds.put(R.id.contentLayout, 6);
    sViewsWithIds.put(R.id.tvContent, 7);
    sViewsWithIds.put(R.id.rvImages, 8);
    sViewsWithIds.put(R.id.tvTime, 9);
    sViewsWithIds.put(R.id.tvCommentNum, 10);
    sViewsWithIds.put(R.id.ivLike, 11);
    sViewsWithIds.put(R.id.tvLikeNum, 12);
  }

  public ItemDynamicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 13 covers slot 0 plus the twelve ids, so each new id needs a larger count.
    super(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
}
