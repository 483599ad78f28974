/*
 * Stand-in for FloatingX (not served): floating views installed under a tag. An app-scope float
 * sits over the activity in front; a system-scope one is an overlay window. show() adds the
 * float (a container holding the float's layout) and calls the view lifecycle's attach(),
 * cancel() takes it away and calls detached().
 */
package com.petterp.floatingx

import android.view.WindowManager
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.petterp.floatingx.assist.FxScopeType
import com.petterp.floatingx.assist.helper.FxAppHelper

object FloatingX {
    private val controls = LinkedHashMap<String, IFxAppControl>()

    fun install(helper: FxAppHelper): IFxAppControl {
        controls.remove(helper.tag)?.cancel()
        return Control(helper).also { controls[helper.tag] = it }
    }

    fun control(tag: String): IFxAppControl = controls[tag] ?: error("no float installed under $tag")

    fun controlOrNull(tag: String): IFxAppControl? = controls[tag]

    fun uninstallAll() {
        controls.values.toList().forEach { it.cancel() }
        controls.clear()
    }

    private class Control(private val helper: FxAppHelper) : IFxAppControl {
        private var view: FrameLayout? = null
        private val windowManager get() = helper.context.getSystemService(WindowManager::class.java)!!

        override fun show() {
            if (view != null) return
            val system = helper.scopeType == FxScopeType.SYSTEM
            val host = if (system) null else ActivityUtils.getTopActivity()?.window?.decorView as? FrameLayout ?: return
            val manager = FrameLayout(host?.context ?: helper.context)
            android.view.LayoutInflater.from(manager.context).inflate(helper.layoutId, manager, true)
            if (host != null) host.addView(manager, helper.managerParams) else windowManager.addView(
                manager, WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, 0)
            )
            view = manager
            helper.lifecycle?.attach()
        }

        override fun cancel() {
            val manager = view ?: return
            view = null
            if (helper.scopeType == FxScopeType.SYSTEM) windowManager.removeView(manager) else (manager.parent as? FrameLayout)?.removeView(manager)
            helper.lifecycle?.detached()
        }

        override fun isShow() = view != null

        override fun getManagerView() = view
    }
}

interface IFxAppControl {
    fun show()

    fun cancel()

    fun isShow(): Boolean

    fun getManagerView(): FrameLayout?
}
