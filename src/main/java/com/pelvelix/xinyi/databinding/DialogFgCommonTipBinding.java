/*
 * Binding of the happy_dialog_fg_common_tip layout: the message and the cancel and confirm
 * buttons (slots 1 to 3).
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class DialogFgCommonTipBinding extends LayoutRootBinding {
  /**
   * Maps each view id to its slot in the array mapBindings returns. The static block fills it
   * once, before any constructor runs, and all instances share it.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvContent, 1);
    sViewsWithIds.put(R.id.btnCancel, 2);
    sViewsWithIds.put(R.id.btnConfirm, 3);
  }

  @NonNull public final TextView tvContent;
  @NonNull public final TextView btnCancel;
  @NonNull public final TextView btnConfirm;

  public DialogFgCommonTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4 is one more than the highest slot, 3, so slot 0 stays for the root. A new id put at
    // slot 4 needs this raised to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogFgCommonTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // Slots are read by the numbers put in sViewsWithIds, not by declaration order, so the two
    // must change together.
    this.tvContent = (TextView) bindings[1];
    this.btnCancel = (TextView) bindings[2];
    this.btnConfirm = (TextView) bindings[3];
  }
}
