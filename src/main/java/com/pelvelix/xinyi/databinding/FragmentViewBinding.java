/*
 * The fragment_view (happy_layout_list_state) layout as its screens hold it: a paged list in its
 * refresh layout, with HomeListFragmentBinding's fields. LayoutListStateBinding is the class the
 * mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentViewBinding extends HomeListFragmentBinding {

  protected FragmentViewBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
    super(component, root, views);
  }
}
