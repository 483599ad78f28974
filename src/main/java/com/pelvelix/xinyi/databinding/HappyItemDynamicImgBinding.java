/*
 * The happy_item_dynamic_img layout as its screens hold it: one of a post's pictures and its video
 * mark. ItemDynamicImgBinding is the class the mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public abstract class HappyItemDynamicImgBinding extends LayoutRootBinding {
  @NonNull public final ImageView iv;
  @NonNull public final ImageView ivPlay;

  protected HappyItemDynamicImgBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
    super(component, root);
    this.iv = (ImageView) views[1];
    this.ivPlay = (ImageView) views[2];
  }
}
