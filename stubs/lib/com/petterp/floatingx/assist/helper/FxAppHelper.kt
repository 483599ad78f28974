/*
 * Stand-in for FloatingX's app-level float settings and their builder (the stand-in shows every
 * float the same way: display mode, animation and dragging settings are kept but not acted on).
 */
package com.petterp.floatingx.assist.helper

import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.FxScopeType
import com.petterp.floatingx.listener.IFxViewLifecycle

/**
 * Copies the builder's context, scope type, layout id, layout params, lifecycle callbacks and tag
 * into read-only fields. build() throws a NullPointerException when setContext was never called,
 * because the context is read with !!.
 */
class FxAppHelper private constructor(builder: Builder) {
    val context: Context = builder.context!!
    val scopeType = builder.scopeType
    val layoutId = builder.layoutId
    val managerParams = builder.managerParams
    val lifecycle = builder.lifecycle
    val tag = builder.tag

    class Builder internal constructor() {
        internal var context: Context? = null
        internal var scopeType = FxScopeType.APP
        internal var layoutId = 0
        internal var managerParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        internal var displayMode = FxDisplayMode.Normal
        internal var enableAllInstall = true
        internal var enableAnimation = false
        internal var enableEdgeAdsorption = true
        internal var enableScrollOutsideScreen = true
        internal var lifecycle: IFxViewLifecycle? = null
        internal var tag = "floatingx_default"

        fun setContext(context: Application) = apply { this.context = context }
        fun setScopeType(type: FxScopeType) = apply { scopeType = type }
        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }
        fun setManagerParams(params: FrameLayout.LayoutParams) = apply { managerParams = params }
        fun setDisplayMode(mode: FxDisplayMode) = apply { displayMode = mode }
        fun setEnableAllInstall(enable: Boolean) = apply { enableAllInstall = enable }
        fun setViewLifecycle(lifecycle: IFxViewLifecycle) = apply { this.lifecycle = lifecycle }
        fun setTag(tag: String) = apply { this.tag = tag }
        fun setEnableAnimation(enable: Boolean) = apply { enableAnimation = enable }
        fun setEnableEdgeAdsorption(enable: Boolean) = apply { enableEdgeAdsorption = enable }
        fun setEnableScrollOutsideScreen(enable: Boolean) = apply { enableScrollOutsideScreen = enable }
        fun build() = FxAppHelper(this)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
