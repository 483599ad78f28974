/*
 * Binding of the publish_activity (happy_activity_push_dynamic) layout: finds ivBack, tvPush,
 * etContent, tvCount, imgRecyclerView for PublishActivityBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Declares no fields of its own. It supplies the id table and hands the mapped array to the
 * PublishActivityBinding constructor.
 */
public class ActivityPushDynamicBinding extends PublishActivityBinding {
  /**
   * The slots set here must agree with the indexes the superclass constructor reads. For this
   * layout, this table is the only place they are set.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvPush, 2);
    sViewsWithIds.put(R.id.etContent, 3);
    sViewsWithIds.put(R.id.tvCount, 4);
    sViewsWithIds.put(R.id.imgRecyclerView, 5);
  }

  public ActivityPushDynamicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is five views in slots 1 to 5 plus slot 0. Includes are null because no included layout is
    // mapped.
    super(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
}
