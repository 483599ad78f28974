/*
 * The album page as AlbumEditActivity reaches it (album_edit): the title bar include (slot 1),
 * the tip and its close button, the audit cause, the state layout around the grid, the grid and
 * the save button. ActivityAlbumManagementBinding is the class the mapper builds for the layout.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.pelvelix.xinyi.R;

public abstract class AlbumEditBinding extends LayoutRootBinding {
  @NonNull public final HappyTitlebarBinding includeTitle;
  @NonNull public final View llTip;
  @NonNull public final ImageView ivClose;
  @NonNull public final TextView tvAuditCause;
  @NonNull public final StateLayout stateLayout;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView btnSave;

  protected AlbumEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, ViewIds.titleBar(8), ViewIds.of(2,
        R.id.llTip, R.id.ivClose, R.id.tvAuditCause, R.id.stateLayout, R.id.recyclerView, R.id.btnSave)));
  }

  private AlbumEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (HappyTitlebarBinding) bindings[1]);
    this.includeTitle = (HappyTitlebarBinding) bindings[1];
    this.llTip = (View) bindings[2];
    this.ivClose = (ImageView) bindings[3];
    this.tvAuditCause = (TextView) bindings[4];
    this.stateLayout = (StateLayout) bindings[5];
    this.recyclerView = (RecyclerView) bindings[6];
    this.btnSave = (TextView) bindings[7];
  }
}
