/*
 * Binding of the happy_activity_login layout: the phone field, the code row (code field and its
 * send button) or the password field, the login button, the switch between the two ways, the
 * agreement check, and WeChat login.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Binds ten views and no included layout, so the root-only superclass constructor is used.
 */
public class ActivityLoginBinding extends LayoutRootBinding {
  /**
   * Maps each view id to its slot. It is filled once by the static block and shared by all
   * instances.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots run from 1 to 10 without gaps. The count of 11 passed to mapBindings is one past the
    // last slot.
    sViewsWithIds.put(R.id.etPhone, 1);
    sViewsWithIds.put(R.id.llCode, 2);
    sViewsWithIds.put(R.id.etCode, 3);
    sViewsWithIds.put(R.id.tvGetCode, 4);
    sViewsWithIds.put(R.id.etPwd, 5);
    sViewsWithIds.put(R.id.btnLogin, 6);
    sViewsWithIds.put(R.id.tvSwitch, 7);
    sViewsWithIds.put(R.id.cbAgree, 8);
    sViewsWithIds.put(R.id.tvAgreement, 9);
    sViewsWithIds.put(R.id.tvWxLogin, 10);
  }

  @NonNull public final EditText etPhone;
  @NonNull public final LinearLayout llCode;
  @NonNull public final EditText etCode;
  @NonNull public final TextView tvGetCode;
  @NonNull public final EditText etPwd;
  @NonNull public final AppCompatButton btnLogin;
  @NonNull public final TextView tvSwitch;
  /**
   * The view under cbAgree must be a CheckBox or a subclass, or the cast below fails.
   */
  @NonNull public final CheckBox cbAgree;
  @NonNull public final TextView tvAgreement;
  @NonNull public final TextView tvWxLogin;

  public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes null for includes because no included binding is mapped. The count 11 sizes the array
    // so that slot 10 exists.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.etPhone = (EditText) bindings[1];
    this.llCode = (LinearLayout) bindings[2];
    this.etCode = (EditText) bindings[3];
    this.tvGetCode = (TextView) bindings[4];
    this.etPwd = (EditText) bindings[5];
    // btnLogin is cast to AppCompatButton, so the view with that id must be that class or a
    // subclass.
    this.btnLogin = (AppCompatButton) bindings[6];
    this.tvSwitch = (TextView) bindings[7];
    this.cbAgree = (CheckBox) bindings[8];
    this.tvAgreement = (TextView) bindings[9];
    this.tvWxLogin = (TextView) bindings[10];
  }
}
