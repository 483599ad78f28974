/*
 * The happy_item_imge_add layout as its screens hold it: the add tile. ItemImgeAddBinding is the
 * class the mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public abstract class HappyItemImgeAddBinding extends LayoutRootBinding {
  @NonNull public final ImageView ivAdd;

  protected HappyItemImgeAddBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
    super(component, root);
    this.ivAdd = (ImageView) views[1];
  }
}
