/*
 * The fragment_view list as the square's feeds hold it: the same fields as FragmentViewBinding.
 * LayoutListStateBinding is the class the mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentDynamicFeedBinding extends FragmentViewBinding {

  protected FragmentDynamicFeedBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
    super(component, root, views);
  }
}
