/*
 * The gift wall's layout (activity_gift_wall) as GiftWallActivity holds it: the title bar include
 * (slot 1), the total, and the gift grid in its state layout. ActivityUserGiftBinding is the class
 * the mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.pelvelix.xinyi.R;

public abstract class ActivityGiftWallBinding extends LayoutRootBinding {
  @NonNull public final HappyTitlebarBinding titleBarLayout;
  @NonNull public final TextView totalText;
  @NonNull public final StateLayout stateLayout;
  @NonNull public final RecyclerView recyclerView;

  protected ActivityGiftWallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, ViewIds.titleBar(5),
        ViewIds.of(2, R.id.totalText, R.id.stateLayout, R.id.recyclerView)));
  }

  private ActivityGiftWallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (HappyTitlebarBinding) bindings[1]);
    this.titleBarLayout = (HappyTitlebarBinding) bindings[1];
    this.totalText = (TextView) bindings[2];
    this.stateLayout = (StateLayout) bindings[3];
    this.recyclerView = (RecyclerView) bindings[4];
  }
}
