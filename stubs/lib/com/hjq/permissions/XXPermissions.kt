/*
 * Stand-in for XXPermissions (getActivity, not served here): checks runtime permissions with the
 * Android permission API and asks for the missing ones through the activity's result registry,
 * with an interceptor that may show something around the request.
 */
package com.hjq.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

private val requestSeq = AtomicInteger()

interface OnPermissionCallback {
    fun onGranted(permissions: List<String>, allGranted: Boolean)
    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}
}

interface OnPermissionInterceptor {
    /** Asks the system for [allPermissions]; an interceptor that shows something first calls this itself. */
    fun launchPermissionRequest(activity: FragmentActivity, allPermissions: List<String>, callback: OnPermissionCallback) {
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "xxpermissions#" + requestSeq.incrementAndGet(), ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher?.unregister()
            val denied = allPermissions.filter { !XXPermissions.isGranted(activity, it) }
            val granted = allPermissions - denied.toSet()
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            // Denied with no rationale to show any more: the system will not ask again.
            if (denied.isNotEmpty()) callback.onDenied(denied, denied.all { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
        }
        launcher.launch(allPermissions.toTypedArray())
    }

    /** Called once the request is over; [skipRequest] when everything was granted already. */
    fun finishPermissionRequest(activity: FragmentActivity, allPermissions: List<String>, skipRequest: Boolean) {}
}

class XXPermissions private constructor(private val activity: FragmentActivity) {
    private var permissions: List<String> = emptyList()
    private var interceptor: OnPermissionInterceptor = object : OnPermissionInterceptor {}

    fun permissions(permissions: List<String>) = apply { this.permissions = permissions.distinct() }

    fun interceptor(interceptor: OnPermissionInterceptor) = apply { this.interceptor = interceptor }

    fun request(callback: OnPermissionCallback) {
        if (isGranted(activity, *permissions.toTypedArray())) {
            callback.onGranted(permissions, true)
            interceptor.finishPermissionRequest(activity, permissions, true)
            return
        }
        interceptor.launchPermissionRequest(activity, permissions, object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                callback.onGranted(permissions, allGranted)
                if (allGranted) interceptor.finishPermissionRequest(activity, this@XXPermissions.permissions, false)
            }

            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                callback.onDenied(permissions, doNotAskAgain)
                interceptor.finishPermissionRequest(activity, this@XXPermissions.permissions, false)
            }
        })
    }

    companion object {
        @JvmStatic
        fun with(activity: FragmentActivity) = XXPermissions(activity)

        /** Whether every one of [permissions] is granted; the overlay is a setting, not a runtime permission. */
        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String) = permissions.all {
            if (it == Manifest.permission.SYSTEM_ALERT_WINDOW && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.canDrawOverlays(context)
            else ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
