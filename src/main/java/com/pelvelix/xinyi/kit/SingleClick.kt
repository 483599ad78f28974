/*
 * A click listener that ignores repeated taps within half a second (inter.throttleClick).
 */
@file:JvmName("SingleClick")

package com.pelvelix.xinyi.kit

import android.view.View
import com.pelvelix.xinyi.inter.throttleClick

fun View.setOnSingleClickListener(block: (View) -> Unit) = throttleClick(block = block)
