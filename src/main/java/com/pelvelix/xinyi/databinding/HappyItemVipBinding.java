/*
 * A VIP tier cell as VipActivity reaches it: its background, length, price, the gold it gives and
 * the video-call offer. ItemVipBinding is the class the mapper builds for the layout.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public abstract class HappyItemVipBinding extends LayoutRootBinding {
  @NonNull public final View itemBackground;
  @NonNull public final TextView tvVipContent;
  @NonNull public final TextView tvPrice;
  @NonNull public final TextView tvGiveCoins;
  @NonNull public final TextView tvVideoOffer;

  protected HappyItemVipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, ViewIds.of(1,
        R.id.itemBackground, R.id.tvVipContent, R.id.tvPrice, R.id.tvGiveCoins, R.id.tvVideoOffer)));
  }

  private HappyItemVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.itemBackground = (View) bindings[1];
    this.tvVipContent = (TextView) bindings[2];
    this.tvPrice = (TextView) bindings[3];
    this.tvGiveCoins = (TextView) bindings[4];
    this.tvVideoOffer = (TextView) bindings[5];
  }
}
