/*
 * The happy_layout_pop_custom layout as its screens hold it: a row of the balloon list.
 * LayoutPopCustomBinding is the class the mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public abstract class HappyLayoutPopCustomBinding extends LayoutRootBinding {
  @NonNull public final View clRoot;
  @NonNull public final ImageView vIcon;
  @NonNull public final TextView vTitle;

  protected HappyLayoutPopCustomBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
    super(component, root);
    this.clRoot = (View) views[0];
    this.vIcon = (ImageView) views[1];
    this.vTitle = (TextView) views[2];
  }
}
