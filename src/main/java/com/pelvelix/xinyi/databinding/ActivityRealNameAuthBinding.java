/*
 * Binding of the certification page (happy_activity_real_name_auth): the title bar include
 * (slot 1), the review state, name and ID number, the two ID-card photos, the women's half-body
 * photo and video with their group, and the submit button.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class ActivityRealNameAuthBinding extends LayoutRootBinding {
  @NonNull public final HappyTitlebarBinding titleBar;
  @NonNull public final TextView tvStatus;
  @NonNull public final EditText etName;
  @NonNull public final EditText etCardId;
  @NonNull public final ImageView ivFront;
  @NonNull public final ImageView ivBack;
  @NonNull public final View llWomen;
  @NonNull public final ImageView ivPhoto;
  @NonNull public final ImageView ivVideo;
  @NonNull public final TextView btnSubmit;

  public ActivityRealNameAuthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: 0 for the root, 1 for the title bar include, and 2 to 10 for the nine listed
    // ids, which the casts in the private constructor expect in exactly this order. Adding a view
    // means raising the count and appending its id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, ViewIds.titleBar(11), ViewIds.of(2,
        R.id.tvStatus, R.id.etName, R.id.etCardId, R.id.ivFront, R.id.ivBack, R.id.llWomen, R.id.ivPhoto,
        R.id.ivVideo, R.id.btnSubmit)));
  }

  private ActivityRealNameAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is passed to the base constructor and also kept in titleBar below, so both hold the
    // same include binding.
    super(bindingComponent, root, (HappyTitlebarBinding) bindings[1]);
    this.titleBar = (HappyTitlebarBinding) bindings[1];
    this.tvStatus = (TextView) bindings[2];
    this.etName = (EditText) bindings[3];
    this.etCardId = (EditText) bindings[4];
    this.ivFront = (ImageView) bindings[5];
    this.ivBack = (ImageView) bindings[6];
    // llWomen is cast only to View, so the layout may use any container for the women's group. The
    // other casts throw ClassCastException if the layout's view at that id has a different type.
    this.llWomen = (View) bindings[7];
    this.ivPhoto = (ImageView) bindings[8];
    this.ivVideo = (ImageView) bindings[9];
    this.btnSubmit = (TextView) bindings[10];
  }
}
