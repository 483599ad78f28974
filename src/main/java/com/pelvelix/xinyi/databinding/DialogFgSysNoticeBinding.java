/*
 * Binding of the happy_dialog_fg_sys_notice layout: a notice's title and text, and the button that closes it.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class DialogFgSysNoticeBinding extends LayoutRootBinding {
  /**
   * Maps the three ids to slots 1 to 3. It is written once in the static block and only read after
   * that, by mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvContent, 2);
    sViewsWithIds.put(R.id.btnConfirm, 3);
  }

  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvContent;
  @NonNull public final TextView btnConfirm;

  public DialogFgSysNoticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, tvTitle at 1, tvContent at 2 and btnConfirm at 3, as put above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogFgSysNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // All three slots are read as TextView. If the map's slot numbers change, these indexes must
    // change with them, or fields get the wrong views with no error.
    this.tvTitle = (TextView) bindings[1];
    this.tvContent = (TextView) bindings[2];
    this.btnConfirm = (TextView) bindings[3];
  }
}
