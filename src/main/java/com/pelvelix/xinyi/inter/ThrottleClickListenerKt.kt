/*
 * Adds a view extension that installs a throttling click listener, replacing any click listener
 * the view already had.
 */
@file:JvmName("ThrottleClickListenerKt")

package com.pelvelix.xinyi.inter

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * @Description View的click防抖拓展函数
 */
fun View.throttleClick(
    interval: Long = 500,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    block: (View) -> Unit,
) {
    setOnClickListener(ThrottleClickListener(interval, unit, block))
}
