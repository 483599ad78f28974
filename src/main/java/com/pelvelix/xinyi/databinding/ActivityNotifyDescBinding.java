/*
 * Binding of the happy_activity_notify_desc layout: the title bar include, and a notice's title,
 * time and text.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * The title bar binding sits in slot 1, and three text views sit in slots 2 to 4.
 */
public class ActivityNotifyDescBinding extends LayoutRootBinding {
  @NonNull public final HappyTitlebarBinding titleBar;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvTime;
  @NonNull public final TextView tvContent;

  /**
   * Both helpers get the array size 5. ViewIds.titleBar(5) fills the includes argument, and
   * ViewIds.of(2, ...) gives the three ids the slots 2 to 4 that the casts below read.
   */
  public ActivityNotifyDescBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, ViewIds.titleBar(5),
        ViewIds.of(2, R.id.tvTitle, R.id.tvTime, R.id.tvContent)));
  }

  private ActivityNotifyDescBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The included title bar binding is passed to the superclass and also kept in titleBar.
    super(bindingComponent, root, (HappyTitlebarBinding) bindings[1]);
    this.titleBar = (HappyTitlebarBinding) bindings[1];
    this.tvTitle = (TextView) bindings[2];
    this.tvTime = (TextView) bindings[3];
    this.tvContent = (TextView) bindings[4];
  }
}
