/*
 * Binding of the happy_item_gift layout: a gift's picture, name and price.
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
 * Maps a gift cell's picture, name and price by id into a slot array, then copies the three slots
 * into final fields.
 */
public class ItemGiftBinding extends LayoutRootBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers start at 1 because slot 0 is the root, and the private constructor reads
    // exactly these numbers.
    sViewsWithIds.put(R.id.ivGift, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvPrice, 3);
  }

  @NonNull public final ImageView ivGift;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvPrice;

  public ItemGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 4 is the root slot plus the three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // If the layout has a view with one of these ids but of another type, the cast throws
    // ClassCastException here.
    this.ivGift = (ImageView) bindings[1];
    this.tvName = (TextView) bindings[2];
    this.tvPrice = (TextView) bindings[3];
  }
}
