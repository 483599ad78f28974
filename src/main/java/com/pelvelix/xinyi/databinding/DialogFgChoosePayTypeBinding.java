/*
 * Binding of the pay type sheet (happy_dialog_fg_choose_pay_type): the amount, WeChat or
 * Alipay, and the pay button.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class DialogFgChoosePayTypeBinding extends LayoutRootBinding {
  @NonNull public final TextView tvPrice;
  @NonNull public final RadioButton rbWx;
  @NonNull public final RadioButton rbAli;
  @NonNull public final TextView btnPay;

  public DialogFgChoosePayTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots and no includes. The four ids fill slots 1 to 4 in the order the private
    // constructor casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, ViewIds.of(1,
        R.id.tvPrice, R.id.rbWx, R.id.rbAli, R.id.btnPay)));
  }

  private DialogFgChoosePayTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is no include here, so only component and root go to the base constructor.
    super(bindingComponent, root);
    this.tvPrice = (TextView) bindings[1];
    // rbWx and rbAli are held as two independent fields. This binding adds no link between them,
    // so any exclusive choice must come from the layout or the screen.
    this.rbWx = (RadioButton) bindings[2];
    this.rbAli = (RadioButton) bindings[3];
    this.btnPay = (TextView) bindings[4];
  }
}
