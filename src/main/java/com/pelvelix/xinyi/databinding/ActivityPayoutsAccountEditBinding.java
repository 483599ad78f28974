/*
 * Binding of the payout account page (happy_activity_payouts_account_edit): the title bar
 * include (slot 1), the holder's name, the account number and the save button.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Holds the title bar binding, two input fields and a save view. There is no list on this page.
 */
public class ActivityPayoutsAccountEditBinding extends LayoutRootBinding {
  @NonNull public final HappyTitlebarBinding titleBar;
  @NonNull public final EditText etName;
  @NonNull public final EditText etAccount;
  @NonNull public final TextView btnSave;

  /**
   * Five slots: 1 for the title bar binding, and 2 to 4 for etName, etAccount and btnSave in the
   * order listed. The count 5 goes both to mapBindings and to ViewIds.titleBar.
   */
  public ActivityPayoutsAccountEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, ViewIds.titleBar(5), ViewIds.of(2,
        R.id.etName, R.id.etAccount, R.id.btnSave)));
  }

  private ActivityPayoutsAccountEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (HappyTitlebarBinding) bindings[1]);
    this.titleBar = (HappyTitlebarBinding) bindings[1];
    // Both inputs are cast to EditText, so the views with these ids must be EditText or a
    // subclass.
    this.etName = (EditText) bindings[2];
    this.etAccount = (EditText) bindings[3];
    // btnSave is typed as a TextView, so any TextView subclass, Button included, passes the cast.
    this.btnSave = (TextView) bindings[4];
  }
}
