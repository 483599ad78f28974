/*
 * The publish_activity (happy_activity_push_dynamic) layout as its screens hold it: the text with
 * its counter and the media grid. ActivityPushDynamicBinding is the class the mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PublishActivityBinding extends LayoutRootBinding {
  @NonNull public final ImageView ivBack;
  @NonNull public final TextView tvPush;
  @NonNull public final EditText etContent;
  @NonNull public final TextView tvCount;
  @NonNull public final RecyclerView imgRecyclerView;

  protected PublishActivityBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
    super(component, root);
    this.ivBack = (ImageView) views[1];
    this.tvPush = (TextView) views[2];
    this.etContent = (EditText) views[3];
    this.tvCount = (TextView) views[4];
    this.imgRecyclerView = (RecyclerView) views[5];
  }
}
