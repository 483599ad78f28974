/*
 * Binding of the home (happy_fg_home) layout: finds the views of HomeBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Only supplies the ids and the slot count; the fields and casts live in HomeBinding.
 */
public class FgHomeBinding extends HomeBinding {

  public FgHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 and the seven ids at 1 to 7 in the order listed. HomeBinding
    // reads them by those indexes.
    super(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, ViewIds.of(1, R.id.statusBarView,
        R.id.layoutSearch, R.id.ivSign, R.id.llTip, R.id.marqueeView, R.id.tabLayout, R.id.viewPager)));
  }
}
