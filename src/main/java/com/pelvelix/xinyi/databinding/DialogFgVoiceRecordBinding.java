/*
 * Binding of the happy_dialog_fg_voice_record layout: the length shown while recording and the
 * button held to record (slots 1 and 2).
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

public class DialogFgVoiceRecordBinding extends LayoutRootBinding {
  /**
   * Static id-to-slot map, shared by all instances and filled before first use.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvTime, 1);
    sViewsWithIds.put(R.id.ivRecord, 2);
  }

  @NonNull public final TextView tvTime;
  @NonNull public final ImageView ivRecord;

  public DialogFgVoiceRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, tvTime at 1 and ivRecord at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DialogFgVoiceRecordBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root);
    tvTime = (TextView) b[1];
    // ivRecord must be an ImageView and tvTime a TextView. A mismatch throws ClassCastException
    // when the binding is built.
    ivRecord = (ImageView) b[2];
  }
}
