/*
 * Binding of the happy_item_my_dynamic layout: finds layoutItem, tvDay, tvMonth, tvContent,
 * imgRecyclerView, tvCommentNum, ivLike, tvLikeNum, ivMore for HappyItemMyDynamicBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Maps the eight child views of the user's own dynamic item by id and hands them to
 * HappyItemMyDynamicBinding.
 */
public class ItemMyDynamicBinding extends HappyItemMyDynamicBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 8 leave slot 0 for the root, so the array size below is 9, and the superclass
    // reads the views by these numbers.
    sViewsWithIds.put(R.id.tvDay, 1);
    sViewsWithIds.put(R.id.tvMonth, 2);
    sViewsWithIds.put(R.id.tvContent, 3);
    sViewsWithIds.put(R.id.rvGrid, 4);
    sViewsWithIds.put(R.id.tvCommentNum, 5);
    sViewsWithIds.put(R.id.ivLike, 6);
    sViewsWithIds.put(R.id.tvLikeNum, 7);
    sViewsWithIds.put(R.id.ivMDyMore, 8);
  }

  public ItemMyDynamicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Raise the count of 9 when adding an id.
    super(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
}
