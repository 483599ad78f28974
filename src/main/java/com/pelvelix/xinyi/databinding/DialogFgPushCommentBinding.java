/*
 * Binding of the happy_dialog_fg_push_comment layout: the comment field and send.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class DialogFgPushCommentBinding extends LayoutRootBinding {
  /**
   * The static block fills this id-to-slot map once, before the first constructor reads it through
   * mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.etContent, 1);
    sViewsWithIds.put(R.id.btnSend, 2);
  }

  @NonNull public final EditText etContent;
  @NonNull public final TextView btnSend;

  public DialogFgPushCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 for the root, 1 for etContent and 2 for btnSend, per sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  /**
   * The public constructor is the only caller, so views always comes from mapBindings with the ids
   * above.
   */
  private DialogFgPushCommentBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root);
    // If etContent's id does not belong to an EditText, this cast throws at construction. btnSend
    // only needs to be a TextView or a subclass.
    this.etContent = (EditText) views[1];
    this.btnSend = (TextView) views[2];
  }
}
