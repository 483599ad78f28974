/*
 * Debounces clicks for subclasses: onClick forwards to onMultiClick only when the view id differs
 * from the last forwarded click, or when at least 500 ms have passed since that click. One
 * instance keeps this state, so if it is shared across views, each switch to another view resets
 * the timer.
 */
package com.pelvelix.xinyi.ps.ui.listener

import android.view.View

/**
 * 描述:     带防抖动功能 Click事件监听器
 */
abstract class OnMultiClickListener : View.OnClickListener {
    companion object {
        /**
         * 最小间隔时间
         */
        private const val MIN_CLICK_DELAY_TIME = 500
    }

    /**
     * 最后一次点击时间戳
     */
    private var mLastClickTime: Long = 0

    /**
     * 最后一次点击View Id
     */
    private var mViewId = -1

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()

        val id = v.id

        // 判断是否是同一个View 的id
        if (mViewId == id) {
            //判断是否已经超出最小间隔时间
            if (currentTime - mLastClickTime >= MIN_CLICK_DELAY_TIME) {
                mLastClickTime = currentTime
                onMultiClick(v)
            }
        } else {
            // 不同id 处理
            mViewId = id
            mLastClickTime = currentTime
            onMultiClick(v)
        }
    }

    /**
     * 这是防抖动处理过后的点击事件
     */
    protected abstract fun onMultiClick(v: View)

}
