/*
 * Binding of the happy_dialog_fg_update layout: the new version's title and notes, the update and
 * ignore buttons (slots 1 to 4).
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class DialogFgUpdateBinding extends LayoutRootBinding {
  /**
   * Static id-to-slot map, shared by all instances: tvTitle, tvContent, btnUpdate and btnIgnore
   * get slots 1 to 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvContent, 2);
    sViewsWithIds.put(R.id.btnUpdate, 3);
    sViewsWithIds.put(R.id.btnIgnore, 4);
  }

  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvContent;
  @NonNull public final TextView btnUpdate;
  @NonNull public final TextView btnIgnore;

  public DialogFgUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0, then the four mapped views at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private DialogFgUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root);
    // Indexes follow sViewsWithIds, not field order. Swapping btnUpdate and btnIgnore in the map
    // would silently swap the buttons, because both are TextViews and the casts still pass.
    tvTitle = (TextView) b[1];
    tvContent = (TextView) b[2];
    btnUpdate = (TextView) b[3];
    btnIgnore = (TextView) b[4];
  }
}
