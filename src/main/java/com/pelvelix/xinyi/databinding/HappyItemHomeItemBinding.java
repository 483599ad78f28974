/*
 * The happy_item_home_item layout (a user card) as the home lists and the search hold it; the two
 * screens name the online dot, the voice view and the greet button differently, so each has both
 * names. ItemHomeItemBinding is the class the mapper builds.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.search.PlayRecordView;

public abstract class HappyItemHomeItemBinding extends LayoutRootBinding {
  @NonNull public final ImageView ivHead;
  @NonNull public final ImageView ivVip;
  @NonNull public final ImageView ivOnline;
  @NonNull public final ImageView viewOnline;
  @NonNull public final TextView tvNickname;
  @NonNull public final LinearLayout llMale;
  @NonNull public final ImageView ivMale;
  @NonNull public final LinearLayout llFemale;
  @NonNull public final ImageView ivFemale;
  @NonNull public final TextView tvInfo;
  @NonNull public final TextView tvDescribe;
  @NonNull public final PlayRecordView voiceView;
  @NonNull public final PlayRecordView callView;
  @NonNull public final ImageView btnAccost;
  @NonNull public final ImageView ivAccost;

  protected HappyItemHomeItemBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
    super(component, root);
    this.ivHead = (ImageView) views[1];
    this.ivVip = (ImageView) views[2];
    this.ivOnline = this.viewOnline = (ImageView) views[3];
    this.tvNickname = (TextView) views[4];
    this.llMale = (LinearLayout) views[5];
    this.ivMale = (ImageView) views[6];
    this.llFemale = (LinearLayout) views[7];
    this.ivFemale = (ImageView) views[8];
    this.tvInfo = (TextView) views[9];
    this.tvDescribe = (TextView) views[10];
    this.voiceView = this.callView = (PlayRecordView) views[11];
    this.btnAccost = this.ivAccost = (ImageView) views[12];
  }
}
