/*
 * Binding of an album tile (happy_item_user_alubm): the picture and the video mark.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Holds the two views of one tile; it passes no includes, so the base has nothing to rebind.
 */
public class ItemUserAlbumBinding extends LayoutRootBinding {
  @NonNull public final ImageView iv;
  @NonNull public final ImageView ivPlay;

  public ItemUserAlbumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // ViewIds.of(1, R.id.iv, R.id.ivPlay) puts iv in slot 1 and ivPlay in slot 2, with slot 0 left
    // to the root, so the array needs three slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, ViewIds.of(1, R.id.iv, R.id.ivPlay)));
  }

  private ItemUserAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.iv = (ImageView) bindings[1];
    this.ivPlay = (ImageView) bindings[2];
  }
}
