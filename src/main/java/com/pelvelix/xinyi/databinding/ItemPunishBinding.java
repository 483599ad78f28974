/*
 * Binding of the happy_item_punish layout: one punishment.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Holds one punishment row whose bound text view is the root, taken from slot 0 of the mapping.
 */
public class ItemPunishBinding extends LayoutRootBinding {
  /**
   * Left empty, so no child is matched by id and only the root slot matters.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
  }

  @NonNull public final TextView tvContent;

  public ItemPunishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private ItemPunishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // The cast throws ClassCastException if the root is not a TextView.
    this.tvContent = (TextView) bindings[0];
  }
}
