/*
 * Binding of the agreement_dialog layout (tag happy_dialog_splash_protocol_tip): slot 0 is the
 * root, slots 1 to 3 the views found by id.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class DialogSplashProtocolTipBinding extends AgreementDialogBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvAgreement, 1);
    sViewsWithIds.put(R.id.btnAgree, 2);
    sViewsWithIds.put(R.id.btnDisagree, 3);
  }

  public DialogSplashProtocolTipBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root at 0, tvAgreement at 1, btnAgree at 2 and btnDisagree at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogSplashProtocolTipBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The three slots go to AgreementDialogBinding in that order: the agreement text, agree, then
    // disagree. All are TextView, so a swap in the map would hand the base the wrong button with
    // no error.
    super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[3]);
  }
}
