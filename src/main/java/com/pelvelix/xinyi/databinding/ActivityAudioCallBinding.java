/*
 * Binding of the happy_activity_audio_call layout (the views of CallScreenBinding).
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityAudioCallBinding extends CallScreenBinding {

  public ActivityAudioCallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
