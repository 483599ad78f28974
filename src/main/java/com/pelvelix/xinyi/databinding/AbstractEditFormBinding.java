/*
 * Holds the views of an edit form as public final fields, so callers reach them without searching
 * the tree. EditFormBinding fills them once from its bindings array, and nothing here changes them
 * afterwards.
 */
package com.pelvelix.xinyi.databinding;

import app.search.PlayRecordView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class AbstractEditFormBinding extends ViewDataBinding {
  @NonNull
  public final HappyTitlebarBinding titleBar;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final PlayRecordView actionBar;

  @NonNull
  public final StateLayout loadingState;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Callers pass views in this parameter order; EditFormBinding, for example, passes slot 9 as
   * submitButton and slot 3 as inputField.
   */
  protected AbstractEditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HappyTitlebarBinding titleBar, AppCompatButton submitButton, EditText inputField,
      ShapeableImageView avatarView, ImageView logoView, PlayRecordView actionBar,
      StateLayout loadingState, TextView titleText, TextView subtitleText) {
    // Each field is assigned from its parameter exactly once; the @NonNull marks depend on the
    // subclass passing a non-null view from every slot it uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.avatarView = avatarView;
    this.logoView = logoView;
    this.actionBar = actionBar;
    this.loadingState = loadingState;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
