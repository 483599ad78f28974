/*
 * The happy_item_imge layout as its screens hold it: a chosen picture and its video mark.
 * ItemImgeBinding is the class the mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public abstract class HappyItemImgeBinding extends LayoutRootBinding {
  @NonNull public final ImageView iv;
  @NonNull public final ImageView ivVideo;

  protected HappyItemImgeBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
    super(component, root);
    this.iv = (ImageView) views[1];
    this.ivVideo = (ImageView) views[2];
  }
}
