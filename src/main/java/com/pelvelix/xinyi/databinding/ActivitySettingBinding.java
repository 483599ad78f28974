/*
 * Binding of the happy_activity_setting layout (mine_setting): the included title bar (slot 1)
 * and the settings rows (slots 2 to 11), handed to SettingBinding's fields.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.xinyi.R;

public class ActivitySettingBinding extends SettingBinding {
  /**
   * Twelve slots: the root, the title bar include at 1, and the ten row ids at 2 to 11.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sIncludes.setIncludes(0, new String[]{"happy_titlebar"}, new int[]{1}, new int[]{R.layout.happy_titlebar});
    int[] ids = {R.id.llPrivacyPolicy, R.id.llUserAgreement, R.id.llCheckUpdate, R.id.tvVersion, R.id.llClearCache,
        R.id.tvCacheSize, R.id.llServerEmail, R.id.tvServerEmail, R.id.llCancelAccount, R.id.tvExitLogin};
    // Each id's slot is its array index plus 2, so llPrivacyPolicy gets 2 and tvExitLogin, the
    // tenth, gets 11. Reordering the array changes which slot each view lands in.
    for (int i = 0; i < ids.length; i++) sViewsWithIds.put(ids[i], i + 2);
  }

  public ActivitySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The filled array goes straight to SettingBinding's constructor; this class only builds the
    // two tables.
    super(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
}
