/*
 * Binding of the happy_item_announcement layout: an announcement's title, time and text.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Finds an announcement's three text views by id in one pass over the inflated layout and keeps
 * them in final fields.
 */
public class ItemAnnouncementBinding extends LayoutRootBinding {
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvTime;
  @NonNull public final TextView tvContent;

  public ItemAnnouncementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for four slots: slot 0 for the root and slots 1 to 3 for the ids. The ids must stay in
    // the order given to ViewIds.of, because the private constructor reads them back by those slot
    // numbers.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, ViewIds.of(1, R.id.tvTitle, R.id.tvTime, R.id.tvContent)));
  }

  private ItemAnnouncementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.tvTitle = (TextView) bindings[1];
    this.tvTime = (TextView) bindings[2];
    this.tvContent = (TextView) bindings[3];
  }
}
