/*
 * Binding for layout happy_activity_beauty_setting: its screen binds no view of the layout, so it keeps only the root.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityBeautySettingBinding extends LayoutRootBinding {

  public ActivityBeautySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
