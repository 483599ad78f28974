/*
 * Binding the mapper builds for the team page (activity_team_statistics); its views are those of
 * ActivityTeamStatisticsBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityMyBossTeamBinding extends ActivityTeamStatisticsBinding {

  public ActivityMyBossTeamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
