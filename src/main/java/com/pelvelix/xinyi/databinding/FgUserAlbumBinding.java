/*
 * Binding of the album tab (happy_fg_user_alubm): the photo grid in its state layout.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.pelvelix.xinyi.R;

public class FgUserAlbumBinding extends LayoutRootBinding {
  @NonNull public final StateLayout stateLayout;
  @NonNull public final RecyclerView recyclerView;

  public FgUserAlbumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, stateLayout at 1 and recyclerView at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, ViewIds.of(1, R.id.stateLayout, R.id.recyclerView)));
  }

  private FgUserAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // stateLayout must be a StateLayout or the cast throws. This binding switches no state itself;
    // it only holds both views for the code that uses it.
    this.stateLayout = (StateLayout) bindings[1];
    this.recyclerView = (RecyclerView) bindings[2];
  }
}
