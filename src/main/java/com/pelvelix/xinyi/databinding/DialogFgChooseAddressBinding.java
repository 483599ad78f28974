/*
 * Binding of the happy_dialog_fg_choose_address layout: the chosen path and the list of regions.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.xinyi.R;

public class DialogFgChooseAddressBinding extends LayoutRootBinding {
  /**
   * Maps each id to its slot in the array mapBindings returns: tvPath to 1 and recyclerView to 2,
   * with slot 0 the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvPath, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  @NonNull public final TextView tvPath;
  @NonNull public final RecyclerView recyclerView;

  public DialogFgChooseAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots, one per view plus the root. No layout is included, hence the null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DialogFgChooseAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Without an include, the base constructor gets only component and root.
    super(bindingComponent, root);
    // The casts fail with ClassCastException if the layout's views at these ids have other types.
    this.tvPath = (TextView) bindings[1];
    this.recyclerView = (RecyclerView) bindings[2];
  }
}
