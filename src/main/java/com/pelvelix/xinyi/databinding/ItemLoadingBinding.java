/*
 * The loading dialog's layout as LoadingDialogFragment holds it: no view is reached.
 * DialogLoadingBinding is the class the mapper builds for it.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public abstract class ItemLoadingBinding extends LayoutRootBinding {

  protected ItemLoadingBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root);
  }
}
