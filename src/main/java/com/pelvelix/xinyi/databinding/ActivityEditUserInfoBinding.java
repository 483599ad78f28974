/*
 * Binding of the edit-profile page (happy_activity_edit_user_info): the title bar include
 * (slot 1), the avatar row and picture, the rows' container and the save button.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Holds the title bar binding and four views. The slot tables come from the ViewIds helpers and
 * not from static fields.
 */
public class ActivityEditUserInfoBinding extends LayoutRootBinding {
  @NonNull public final HappyTitlebarBinding titleBar;
  /**
   * Typed as a plain View, so the layout may use any view class for llHead.
   */
  @NonNull public final View llHead;
  @NonNull public final ImageView ivHead;
  @NonNull public final LinearLayout llForm;
  @NonNull public final TextView btnSave;

  /**
   * Six slots: 0 is not read here, and 1 holds the title bar binding from the include table built
   * by ViewIds.titleBar with the same count 6. The casts below read the four ids as slots 2 to 5,
   * in the order listed after the 2.
   */
  public ActivityEditUserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, ViewIds.titleBar(6), ViewIds.of(2,
        R.id.llHead, R.id.ivHead, R.id.llForm, R.id.btnSave)));
  }

  private ActivityEditUserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The title bar binding goes to the superclass and is also kept in titleBar.
    super(bindingComponent, root, (HappyTitlebarBinding) bindings[1]);
    this.titleBar = (HappyTitlebarBinding) bindings[1];
    this.llHead = (View) bindings[2];
    this.ivHead = (ImageView) bindings[3];
    this.llForm = (LinearLayout) bindings[4];
    this.btnSave = (TextView) bindings[5];
  }
}
