package com.pelvelix.xinyi.ps.ui.listener

/**
 * 底部动画变化监听器
 */
interface OnBottomAnimatorChangeListener {

    /**
     * 显示率变化回调
     */
    fun onBottomAnimatorChangeListener(showRate: Float)

}
