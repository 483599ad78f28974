/*
 * Binding of the happy_dialog_fg_say_hello layout: who says hello, what they say, close and reply.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class DialogFgSayHelloBinding extends LayoutRootBinding {
  /**
   * Filled once in the static block, before the first constructor call reads it through
   * mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivHead, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvContent, 3);
    sViewsWithIds.put(R.id.btnCancel, 4);
    sViewsWithIds.put(R.id.btnConfirm, 5);
  }

  @NonNull public final ImageView ivHead;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvContent;
  @NonNull public final TextView btnCancel;
  @NonNull public final TextView btnConfirm;

  public DialogFgSayHelloBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0, then ivHead, tvName, tvContent, btnCancel and btnConfirm at 1 to
    // 5. Adding a view means raising 6 as well.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private DialogFgSayHelloBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // ivHead is the only ImageView slot; the rest are TextViews. For example, if the layout put a
    // TextView under ivHead, this cast would throw ClassCastException.
    this.ivHead = (ImageView) bindings[1];
    this.tvName = (TextView) bindings[2];
    this.tvContent = (TextView) bindings[3];
    this.btnCancel = (TextView) bindings[4];
    this.btnConfirm = (TextView) bindings[5];
  }
}
