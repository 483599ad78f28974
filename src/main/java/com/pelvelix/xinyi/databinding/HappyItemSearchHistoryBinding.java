/*
 * The happy_item_search_history layout (one history chip) as SearchHistoryView holds it.
 * ItemSearchHistoryBinding is the class the mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public abstract class HappyItemSearchHistoryBinding extends LayoutRootBinding {
  @NonNull public final TextView tvKeyword;

  protected HappyItemSearchHistoryBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
    super(component, root);
    this.tvKeyword = (TextView) views[1];
  }
}
