/*
 * The views of the protocol dialog that AgreementDialog reaches: the agreement text with its two
 * links and the agree and disagree buttons. DialogSplashProtocolTipBinding fills them.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public abstract class AgreementDialogBinding extends LayoutRootBinding {
  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnDisagree;

  protected AgreementDialogBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, TextView tvAgreement, TextView btnAgree, TextView btnDisagree) {
    super(bindingComponent, root);
    this.tvAgreement = tvAgreement;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
  }
}
