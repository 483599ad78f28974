/*
 * The views of the settings screen as SettingActivity reaches them; ActivitySettingBinding (the
 * mapper's class for happy_activity_setting) fills them.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Abstract, and takes the array its subclass filled: slot 1 holds the title bar include, and slots
 * 2 to 11 hold the rows and their texts.
 */
public abstract class SettingBinding extends LayoutRootBinding {
  @NonNull public final HappyTitlebarBinding includeTitle;
  @NonNull public final LinearLayout llPrivacyPolicy;
  @NonNull public final LinearLayout llUserAgreement;
  @NonNull public final LinearLayout llCheckUpdate;
  @NonNull public final TextView tvVersion;
  @NonNull public final LinearLayout llClearCache;
  @NonNull public final TextView tvCacheSize;
  @NonNull public final LinearLayout llServerEmail;
  @NonNull public final TextView tvServerEmail;
  @NonNull public final LinearLayout llCancelAccount;
  @NonNull public final TextView tvExitLogin;

  protected SettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] b) {
    // The title bar goes to LayoutRootBinding as its one include, so invalidation, the pending
    // check, the lifecycle owner and execution all reach it; the super call has to come first, so
    // the slot is cast again below.
    super(bindingComponent, root, (HappyTitlebarBinding) b[1]);
    includeTitle = (HappyTitlebarBinding) b[1];
    // Each row and its value text take neighbouring slots: llCheckUpdate 4 with tvVersion 5,
    // llClearCache 6 with tvCacheSize 7, and llServerEmail 8 with tvServerEmail 9.
    llPrivacyPolicy = (LinearLayout) b[2];
    llUserAgreement = (LinearLayout) b[3];
    llCheckUpdate = (LinearLayout) b[4];
    tvVersion = (TextView) b[5];
    llClearCache = (LinearLayout) b[6];
    tvCacheSize = (TextView) b[7];
    llServerEmail = (LinearLayout) b[8];
    tvServerEmail = (TextView) b[9];
    llCancelAccount = (LinearLayout) b[10];
    tvExitLogin = (TextView) b[11];
  }
}
