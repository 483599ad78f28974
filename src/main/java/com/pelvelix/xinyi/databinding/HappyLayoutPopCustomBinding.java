/*
 * The views of one row of the pop-up list (happy_layout_pop_custom) that
 * CustomListBalloonFactory binds: the row, its icon and its title.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public abstract class HappyLayoutPopCustomBinding extends LayoutRootBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.vIcon, 1);
    sViewsWithIds.put(R.id.vTitle, 2);
  }

  @NonNull public final LinearLayout clRoot;
  @NonNull public final ImageView vIcon;
  @NonNull public final TextView vTitle;

  protected HappyLayoutPopCustomBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private HappyLayoutPopCustomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.clRoot = (LinearLayout) bindings[0];
    this.vIcon = (ImageView) bindings[1];
    this.vTitle = (TextView) bindings[2];
  }
}
