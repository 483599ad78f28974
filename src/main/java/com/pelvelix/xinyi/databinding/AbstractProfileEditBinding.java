/*
 * The views of the create-profile screen as UserInfoEditActivity reaches them, in the order
 * EditProfileBinding passes its slots.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * A subclass finds the views and passes them in; this class only holds them.
 */
public abstract class AbstractProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final HappyTitlebarBinding titleBar;

  @NonNull
  public final AppCompatButton btnRight;

  @NonNull
  public final AppCompatEditText etNickname;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final FrameLayout llHead;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvFemale;

  /**
   * Views are passed by position. Neighbours of one type, such as ivMale and ivFemale, llMale and
   * llFemale, or tvMale and tvFemale, can be swapped without any compile error, so a subclass must
   * keep this exact order.
   */
  protected AbstractProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HappyTitlebarBinding titleBar, AppCompatButton btnRight, AppCompatEditText etNickname,
      ShapeableImageView ivHead, ImageView ivMale, ImageView ivFemale, LinearLayout llAddress,
      FrameLayout llHead, LinearLayout llMale, LinearLayout llFemale, TextView tvAddress,
      TextView tvMale, TextView tvFemale) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed variables
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    // No null check is made, so the @NonNull promise rests on the caller.
    this.titleBar = titleBar;
    this.btnRight = btnRight;
    this.etNickname = etNickname;
    this.ivHead = ivHead;
    this.ivMale = ivMale;
    this.ivFemale = ivFemale;
    this.llAddress = llAddress;
    this.llHead = llHead;
    this.llMale = llMale;
    this.llFemale = llFemale;
    this.tvAddress = tvAddress;
    this.tvMale = tvMale;
    this.tvFemale = tvFemale;
  }
}
