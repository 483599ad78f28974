/*
 * Binding of the happy_activity_dynamic_detail (happy_activity_dynamic_desc) layout: the title bar
 * (slot 1), the post with its author, media and like, the paged comments and the comment bar.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.SexAgeView;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.pelvelix.xinyi.R;

/**
 * Keeps nineteen bindings: the included title bar in slot 1 and eighteen views in slots 2 to 19.
 * Each is read once in the constructor.
 */
public class ActivityDynamicDescBinding extends LayoutRootBinding {
  /**
   * Sized 20, the same count passed to mapBindings, so the include table covers every slot from 0
   * to 19.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The title bar binding is made for the include under slot 0 and placed in slot 1. Here it is
    // kept in a field named layoutTitle, where the sibling classes use titleBar.
    sIncludes.setIncludes(0, new String[]{"happy_titlebar"}, new int[]{1}, new int[]{R.layout.happy_titlebar});
    // Slot numbers run on from 2 without gaps. Adding a view means adding its id here, raising
    // both counts of 20, and adding a field and a cast with the same index.
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.stateLayout, 3);
    sViewsWithIds.put(R.id.ivHead, 4);
    sViewsWithIds.put(R.id.tvNickname, 5);
    sViewsWithIds.put(R.id.sexView, 6);
    sViewsWithIds.put(R.id.tvFocus, 7);
    sViewsWithIds.put(R.id.tvContent, 8);
    sViewsWithIds.put(R.id.tvDate, 9);
    sViewsWithIds.put(R.id.imgRecyclerView, 10);
    sViewsWithIds.put(R.id.layoutLike, 11);
    sViewsWithIds.put(R.id.ivLike, 12);
    sViewsWithIds.put(R.id.tvLikeCount, 13);
    sViewsWithIds.put(R.id.ivMore, 14);
    sViewsWithIds.put(R.id.tvCommentCount, 15);
    sViewsWithIds.put(R.id.tvCommentTitle, 16);
    sViewsWithIds.put(R.id.commentRecyclerView, 17);
    sViewsWithIds.put(R.id.tvBottomComment, 18);
    sViewsWithIds.put(R.id.btnComment, 19);
  }

  @NonNull public final HappyTitlebarBinding layoutTitle;
  @NonNull public final PageRefreshLayout refreshLayout;
  @NonNull public final StateLayout stateLayout;
  @NonNull public final ImageView ivHead;
  @NonNull public final TextView tvNickname;
  @NonNull public final SexAgeView sexView;
  @NonNull public final TextView tvFocus;
  @NonNull public final TextView tvContent;
  @NonNull public final TextView tvDate;
  @NonNull public final RecyclerView imgRecyclerView;
  /**
   * Typed as a plain View, so a view of any class under this id passes the cast.
   */
  @NonNull public final View layoutLike;
  @NonNull public final ImageView ivLike;
  @NonNull public final TextView tvLikeCount;
  @NonNull public final ImageView ivMore;
  @NonNull public final TextView tvCommentCount;
  @NonNull public final TextView tvCommentTitle;
  @NonNull public final RecyclerView commentRecyclerView;
  @NonNull public final TextView tvBottomComment;
  /**
   * Declared as a TextView. The cast accepts any TextView subclass, Button included.
   */
  @NonNull public final TextView btnComment;

  /**
   * 20 is one root slot plus the nineteen bound entries.
   */
  public ActivityDynamicDescBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  /**
   * Casts run in slot order. If a slot holds a view of another class than its cast,
   * ClassCastException is thrown while the binding is built.
   */
  private ActivityDynamicDescBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // The included binding from slot 1 is handed to the superclass and also stored in layoutTitle.
    super(bindingComponent, root, (HappyTitlebarBinding) views[1]);
    this.layoutTitle = (HappyTitlebarBinding) views[1];
    this.refreshLayout = (PageRefreshLayout) views[2];
    this.stateLayout = (StateLayout) views[3];
    this.ivHead = (ImageView) views[4];
    this.tvNickname = (TextView) views[5];
    this.sexView = (SexAgeView) views[6];
    this.tvFocus = (TextView) views[7];
    this.tvContent = (TextView) views[8];
    this.tvDate = (TextView) views[9];
    this.imgRecyclerView = (RecyclerView) views[10];
    this.layoutLike = (View) views[11];
    this.ivLike = (ImageView) views[12];
    this.tvLikeCount = (TextView) views[13];
    this.ivMore = (ImageView) views[14];
    this.tvCommentCount = (TextView) views[15];
    this.tvCommentTitle = (TextView) views[16];
    this.commentRecyclerView = (RecyclerView) views[17];
    this.tvBottomComment = (TextView) views[18];
    this.btnComment = (TextView) views[19];
  }
}
