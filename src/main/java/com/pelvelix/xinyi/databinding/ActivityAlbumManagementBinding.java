/*
 * Binding the mapper builds for the album page (happy_activity_album_management); its views are
 * those of AlbumEditBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityAlbumManagementBinding extends AlbumEditBinding {

  public ActivityAlbumManagementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
