/*
 * Small helpers shared by the screens and bosses.
 */
package com.pelvelix.xinyi.kit

import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils

object BaseUtils {

    /** A toast in the middle of the screen. */
    fun toastCenter(msg: String) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(msg)
    }
}
