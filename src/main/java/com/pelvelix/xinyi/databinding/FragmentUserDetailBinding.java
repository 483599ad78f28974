/*
 * The info tab's layout (fragment_user_detail) as UserDetailFragment holds it: the field grid.
 * FgUserInfoBinding is the class the mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.xinyi.R;

public abstract class FragmentUserDetailBinding extends LayoutRootBinding {
  @NonNull public final RecyclerView recyclerView;

  protected FragmentUserDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, ViewIds.of(1, R.id.recyclerView)));
  }

  private FragmentUserDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.recyclerView = (RecyclerView) bindings[1];
  }
}
