/*
 * Binding of the happy_dialog_fg_loction_tip layout: cancel and open the location settings.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class DialogFgLoctionTipBinding extends LayoutRootBinding {
  /**
   * Built once when the class loads. mapBindings uses it to put each view with a listed id into
   * the slot number stored here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btnCancel, 1);
    sViewsWithIds.put(R.id.btnOpen, 2);
  }

  @NonNull public final TextView btnCancel;
  @NonNull public final TextView btnOpen;

  public DialogFgLoctionTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: slot 0 for the root, btnCancel at 1 and btnOpen at 2, as put in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DialogFgLoctionTipBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root);
    // Both buttons are read as TextView. The view under each id must be a TextView or a subclass
    // such as Button, or the cast throws.
    this.btnCancel = (TextView) views[1];
    this.btnOpen = (TextView) views[2];
  }
}
