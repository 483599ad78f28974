/*
 * Runs the click block only when more than the interval has passed since the last accepted click;
 * rejected clicks do not move the timer.
 */
package com.pelvelix.xinyi.inter

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * @Description View的click防抖
 * 可以判断许久后再次点击，点击间隔的时间不影响防抖的逻辑
 */
class ThrottleClickListener(
    private val interval: Long = 500,
    private val unit: TimeUnit = TimeUnit.MILLISECONDS,
    private var block: (View) -> Unit,
) : View.OnClickListener {
    private var lastTime: Long = 0

    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        // With 500 ms, clicks at t, t+300 and t+600 give: first accepted, second rejected, third
        // accepted.
        if (current - lastTime > unit.toMillis(interval)) {
            lastTime = current
            block(v)
        }
    }
}
