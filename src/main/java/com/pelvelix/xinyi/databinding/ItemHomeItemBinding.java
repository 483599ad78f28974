/*
 * Binding of the happy_item_home_item layout: finds the views of HappyItemHomeItemBinding.
 */
package com.pelvelix.xinyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

/**
 * Finds the twelve views of a home user card in one mapping pass and passes them to
 * HappyItemHomeItemBinding.
 */
public class ItemHomeItemBinding extends HappyItemHomeItemBinding {

  public ItemHomeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root at 0, then each ViewIds.of id in the order listed, which the
    // superclass relies on.
    super(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, ViewIds.of(1, R.id.ivHead, R.id.ivVip,
        R.id.ivOnline, R.id.tvNickname, R.id.llMale, R.id.ivMale, R.id.llFemale, R.id.ivFemale, R.id.tvInfo,
        R.id.tvDescribe, R.id.voiceView, R.id.btnAccost)));
  }
}
