/*
 * An account category row as AccountDetailsFragment reaches it: icon, title and amount.
 * ItemLocalAccountDetailsBinding is the class the mapper builds for the layout.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public abstract class HappyItemLocalAccountDetailsBinding extends LayoutRootBinding {
  @NonNull public final ImageView ivIcon;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvPrice;

  /**
   * The count 4 covers slot 0 for the root plus the three views read below from slots 1 to 3; the
   * ids are passed in the same order as those reads, so reordering one list without the other
   * mismatches the fields.
   */
  protected HappyItemLocalAccountDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null,
        ViewIds.of(1, R.id.ivIcon, R.id.tvTitle, R.id.tvPrice)));
  }

  /**
   * Sets each final field once from the filled array; slot 0, the root, is not stored in a field
   * here.
   */
  private HappyItemLocalAccountDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.ivIcon = (ImageView) bindings[1];
    this.tvTitle = (TextView) bindings[2];
    this.tvPrice = (TextView) bindings[3];
  }
}
