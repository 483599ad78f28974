/*
 * Binding of the call price page (happy_activity_price_setting): the title bar include (slot 1)
 * and the video and voice price grids.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.xinyi.R;

/**
 * Holds the title bar binding and two lists, one for video prices and one for voice prices.
 */
public class ActivityPriceSettingBinding extends LayoutRootBinding {
  @NonNull public final HappyTitlebarBinding titleBar;
  @NonNull public final RecyclerView videoRecyclerView;
  @NonNull public final RecyclerView voiceRecyclerView;

  /**
   * Four slots: 1 for the title bar, 2 for videoRecyclerView and 3 for voiceRecyclerView, in the
   * order listed after the 2.
   */
  public ActivityPriceSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, ViewIds.titleBar(4), ViewIds.of(2,
        R.id.videoRecyclerView, R.id.voiceRecyclerView)));
  }

  private ActivityPriceSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The title bar binding from slot 1 is handed to the superclass and kept in titleBar.
    super(bindingComponent, root, (HappyTitlebarBinding) bindings[1]);
    this.titleBar = (HappyTitlebarBinding) bindings[1];
    this.videoRecyclerView = (RecyclerView) bindings[2];
    this.voiceRecyclerView = (RecyclerView) bindings[3];
  }
}
