/*
 * Binding for layout happy_activity_my_boss_team: its screen binds no view of the layout, so it keeps only the root.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityMyBossTeamBinding extends LayoutRootBinding {

  public ActivityMyBossTeamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
