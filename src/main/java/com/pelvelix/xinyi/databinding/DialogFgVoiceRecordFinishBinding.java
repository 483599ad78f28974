/*
 * Binding of the happy_dialog_fg_voice_record_finish layout (voice_sign): close, length, play,
 * its label, re-record and upload (slots 1 to 6), handed to VoiceSignBinding's fields.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class DialogFgVoiceRecordFinishBinding extends VoiceSignBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    int[] ids = {R.id.closeButton, R.id.timeText, R.id.ivPlay, R.id.statusText, R.id.ivRe, R.id.ivUpload};
    for (int i = 0; i < ids.length; i++) sViewsWithIds.put(ids[i], i + 1);
  }

  public DialogFgVoiceRecordFinishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
}
