/*
 * Binding the mapper builds for the gift wall; its views are those of ActivityGiftWallBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityUserGiftBinding extends ActivityGiftWallBinding {

  public ActivityUserGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
