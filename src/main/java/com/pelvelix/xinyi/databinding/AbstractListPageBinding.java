/*
 * Gives list-page code direct final references to a back button, an empty-state layout, a
 * RecyclerView, a StateLayout and two labels, assigned once by ListPageBinding from its seven-slot
 * array. Unlike the other page bindings here, it has no included title bar.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;

public abstract class AbstractListPageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected AbstractListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton backButton, LinearLayout emptyLayout, RecyclerView listView,
      StateLayout stateLayout, TextView titleText, TextView subtitleText) {
    // Each field is set once, and order matters: ListPageBinding passes slot 6 as backButton and
    // slot 1 as emptyLayout.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emptyLayout = emptyLayout;
    this.listView = listView;
    this.stateLayout = stateLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
