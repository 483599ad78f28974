/*
 * Shorthands for the hand-written bindings of the money screens: the slots mapBindings fills from
 * view ids (in the order given, from a first slot on), and the title bar include in slot 1. It is
 * never built: it extends ViewDataBinding only to reach its IncludedLayouts.
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.pelvelix.xinyi.R;

abstract class ViewIds extends ViewDataBinding {
  private ViewIds() {
    super(null, null, 0);
  }

  static SparseIntArray of(int firstSlot, int... ids) {
    SparseIntArray slots = new SparseIntArray();
    for (int i = 0; i < ids.length; i++) {
      slots.put(ids[i], firstSlot + i);
    }
    return slots;
  }

  /** The happy_titlebar include as the root's child, bound into slot 1 of [slots]. */
  static IncludedLayouts titleBar(int slots) {
    IncludedLayouts includes = new IncludedLayouts(slots);
    includes.setIncludes(0, new String[]{"happy_titlebar"}, new int[]{1}, new int[]{R.layout.happy_titlebar});
    return includes;
  }
}
