/*
 * Binding of the happy_fg_msg layout (message_list; the views of MessageListBinding).
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FgMsgBinding extends MessageListBinding {

  public FgMsgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
