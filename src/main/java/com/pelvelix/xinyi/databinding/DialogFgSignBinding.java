/*
 * Binding of the happy_dialog_fg_sign layout (daily sign-in): the days signed in a row, the week's
 * sign days, the sign button and close.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.xinyi.R;

public class DialogFgSignBinding extends LayoutRootBinding {
  @NonNull public final TextView tvSignDays;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView btnSign;
  @NonNull public final ImageView ivClose;

  public DialogFgSignBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: slot 0 for the root, then tvSignDays, recyclerView, btnSign and ivClose at 1 to
    // 4, in the order given to ViewIds.of.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null,
        ViewIds.of(1, R.id.tvSignDays, R.id.recyclerView, R.id.btnSign, R.id.ivClose)));
  }

  private DialogFgSignBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root);
    this.tvSignDays = (TextView) views[1];
    // The RecyclerView is only found here. This binding sets no adapter or layout manager on it.
    this.recyclerView = (RecyclerView) views[2];
    this.btnSign = (TextView) views[3];
    // ivClose is an ImageView, unlike the other three slots, so the layout's view under that id
    // must be an ImageView or a subclass.
    this.ivClose = (ImageView) views[4];
  }
}
