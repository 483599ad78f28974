/*
 * The views both call screens (happy_activity_audio_call, happy_activity_video_call) bind: the
 * peer's avatar and name, the call's state, hang up and accept.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public abstract class CallScreenBinding extends LayoutRootBinding {
  /**
   * Protected and static, so one id table serves every subclass. Each subclass's layout must use
   * these five ids, since the private constructor reads the same slots.
   */
  protected static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivHead, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvState, 3);
    sViewsWithIds.put(R.id.btnHangUp, 4);
    sViewsWithIds.put(R.id.btnAccept, 5);
  }

  @NonNull public final ImageView ivHead;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvState;
  /**
   * btnHangUp and btnAccept are held as TextView, so the layout's buttons must be TextView or a
   * subclass for the casts to succeed.
   */
  @NonNull public final TextView btnHangUp;
  @NonNull public final TextView btnAccept;

  protected CallScreenBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots and no includes, so slot 0 is the root and slots 1 to 5 follow the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private CallScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is no included binding here, so only component and root go to the base constructor.
    super(bindingComponent, root);
    this.ivHead = (ImageView) bindings[1];
    this.tvName = (TextView) bindings[2];
    this.tvState = (TextView) bindings[3];
    this.btnHangUp = (TextView) bindings[4];
    this.btnAccept = (TextView) bindings[5];
  }
}
