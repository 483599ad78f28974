/*
 * A row of the info tab's grid (happy_item_user_home_tag) as UserDetailFragment holds it: title
 * and content. ItemUserHomeTagBinding is the class the mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public abstract class HappyItemUserHomeTagBinding extends LayoutRootBinding {
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvContent;

  protected HappyItemUserHomeTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, ViewIds.of(1, R.id.tvTitle, R.id.tvContent)));
  }

  private HappyItemUserHomeTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.tvTitle = (TextView) bindings[1];
    this.tvContent = (TextView) bindings[2];
  }
}
