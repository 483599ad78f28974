/*
 * The views of the finished-recording sheet as VoiceSignDialog reaches them;
 * DialogFgVoiceRecordFinishBinding (the mapper's class) fills them.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Abstract, and takes the array its subclass filled; the six views sit in slots 1 to 6 in field
 * order, and none of them is an include.
 */
public abstract class VoiceSignBinding extends LayoutRootBinding {
  @NonNull public final ImageView closeButton;
  @NonNull public final TextView timeText;
  @NonNull public final ImageView ivPlay;
  @NonNull public final TextView statusText;
  @NonNull public final ImageView ivRe;
  @NonNull public final ImageView ivUpload;

  protected VoiceSignBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] b) {
    // No include goes to the base, so it has nothing to rebind; the slots read below must match
    // the order in which the subclass gave the ids.
    super(bindingComponent, root);
    closeButton = (ImageView) b[1];
    timeText = (TextView) b[2];
    ivPlay = (ImageView) b[3];
    statusText = (TextView) b[4];
    ivRe = (ImageView) b[5];
    ivUpload = (ImageView) b[6];
  }
}
