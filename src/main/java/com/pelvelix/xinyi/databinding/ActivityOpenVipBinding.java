/*
 * Binding the mapper builds for the membership page (activity_vip); its views are those of
 * ActivityVipBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityOpenVipBinding extends ActivityVipBinding {

  public ActivityOpenVipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
