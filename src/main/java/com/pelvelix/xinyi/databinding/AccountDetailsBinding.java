/*
 * The account details page as AccountDetailsFragment reaches it: the list of category rows.
 * FgAccountDetailsItemBinding is the class the mapper builds for the layout.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.xinyi.R;

public abstract class AccountDetailsBinding extends LayoutRootBinding {
  @NonNull public final RecyclerView recyclerView;

  protected AccountDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, ViewIds.of(1, R.id.recyclerView)));
  }

  private AccountDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.recyclerView = (RecyclerView) bindings[1];
  }
}
