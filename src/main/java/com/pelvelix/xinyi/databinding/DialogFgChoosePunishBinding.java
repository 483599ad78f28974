/*
 * Binding of the happy_dialog_fg_choose_punish layout: the punishments list in its states.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.pelvelix.xinyi.R;

public class DialogFgChoosePunishBinding extends LayoutRootBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // stateLayout goes to slot 1 and recyclerView to slot 2, the indices the private constructor
    // reads.
    sViewsWithIds.put(R.id.stateLayout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  @NonNull public final StateLayout stateLayout;
  @NonNull public final RecyclerView recyclerView;

  public DialogFgChoosePunishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gets three slots and a null include table, so slot 0 holds the root and slots 1
    // and 2 hold the two views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DialogFgChoosePunishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Nothing is included, so the base constructor receives only component and root.
    super(bindingComponent, root);
    // Each cast expects the view type the layout declares for that id and throws
    // ClassCastException otherwise.
    this.stateLayout = (StateLayout) bindings[1];
    this.recyclerView = (RecyclerView) bindings[2];
  }
}
