/*
 * The happy_layout_search_history layout (the search history panel) as SearchHistoryView holds
 * it: expand/collapse, clear all, and the chips in their state layout. LayoutSearchHistoryBinding
 * is the class the mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.pelvelix.xinyi.R;

/**
 * Holds the history panel's views from a mapped array, reading slots 1 to 6 with slot 0 left to
 * the root, so the array needs at least 7 entries in this order.
 */
public abstract class HappySearchBinding extends LayoutRootBinding {
  @NonNull public final LinearLayout llExpand;
  @NonNull public final TextView tvExpand;
  @NonNull public final ImageView ivExpand;
  @NonNull public final ImageView ivDel;
  @NonNull public final StateLayout historyStateLayout;
  @NonNull public final RecyclerView historyRecyclerView;

  protected HappySearchBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
    super(component, root);
    this.llExpand = (LinearLayout) views[1];
    this.tvExpand = (TextView) views[2];
    this.ivExpand = (ImageView) views[3];
    this.ivDel = (ImageView) views[4];
    // The state layout and the chip list come from adjacent slots 5 and 6, and both casts must
    // match the layout's widget classes.
    this.historyStateLayout = (StateLayout) views[5];
    this.historyRecyclerView = (RecyclerView) views[6];
  }

  /**
   * DataBindingUtil.inflate returns the binding class made for happy_layout_search_history,
   * inferred here as HappySearchBinding, so that class must extend this one or the return fails
   * its cast; with a null root the view is not attached.
   */
  @NonNull
  public static HappySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.happy_layout_search_history, root, attachToRoot);
  }
}
