/*
 * Binding of the happy_item_dynamic_comment layout: finds ivHead, tvName, sexView, tvTime, ivMore,
 * tvContent, tvReply, tvAnswer for HappyItemDynamicCommentBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Maps the eight child views of a dynamic comment row by id and hands the array to
 * HappyItemDynamicCommentBinding's constructor.
 */
public class ItemDynamicCommentBinding extends HappyItemDynamicCommentBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 8 follow slot 0 for the root, so the array size passed below is 9, and the
    // superclass depends on these slot numbers.
    sViewsWithIds.put(R.id.ivHead, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.sexView, 3);
    sViewsWithIds.put(R.id.tvTime, 4);
    sViewsWithIds.put(R.id.ivMore, 5);
    sViewsWithIds.put(R.id.tvContent, 6);
    sViewsWithIds.put(R.id.tvReply, 7);
    sViewsWithIds.put(R.id.tvAnswer, 8);
  }

  public ItemDynamicCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
}
