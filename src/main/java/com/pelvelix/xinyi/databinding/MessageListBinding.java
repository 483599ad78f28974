/*
 * The views of the chat tab (message_list, mapper tag happy_fg_msg): the status-bar spacer, clear
 * all, the friends, notices (with the unread badge) and customer-service entries.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Abstract, so only a subclass is built; every view is looked up in this class's own constructor,
 * and no include is passed to the base, so there is nothing to rebind.
 */
public abstract class MessageListBinding extends LayoutRootBinding {
  @NonNull public final View titleBar;
  @NonNull public final ImageView ivClear;
  @NonNull public final LinearLayout llFriend;
  @NonNull public final LinearLayout llNotify;
  @NonNull public final TextView sysBadgeText;
  @NonNull public final LinearLayout llServer;

  protected MessageListBinding(DataBindingComponent bindingComponent, View root) {
    // ViewIds.of(1, ...) gives slots 1 to 6 in the order of the ids, from titleBar in 1 to
    // llServer in 6, plus slot 0 for the root: seven in all. The casts below read the same slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null,
        ViewIds.of(1, R.id.titleBar, R.id.ivClear, R.id.llFriend, R.id.llNotify, R.id.sysBadgeText, R.id.llServer)));
  }

  private MessageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // titleBar is found by its id as a plain View, not bound as an include, so no binding of its
    // own is kept or run.
    this.titleBar = (View) bindings[1];
    this.ivClear = (ImageView) bindings[2];
    this.llFriend = (LinearLayout) bindings[3];
    this.llNotify = (LinearLayout) bindings[4];
    this.sysBadgeText = (TextView) bindings[5];
    this.llServer = (LinearLayout) bindings[6];
  }
}
