/*
 * Runs a permission request through XXPermissions and reports the outcome through a success
 * callback and an optional cancel callback, skipping cases that need no prompt.
 */
package com.pelvelix.xinyi.authority

import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object PermissionsCheckUtils {
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: List<String>,
        onSuccess: () -> Unit,
        onCancel: (() -> Unit)? = null
    ) {
        // An empty list succeeds at once, and a finishing or destroyed activity cancels. Below API
        // 23 permissions are granted at install, so success is reported without asking.
        if (permissions.isEmpty()) onSuccess()
        else if (activity.isFinishing || activity.isDestroyed) onCancel?.invoke()
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onSuccess()
        } else {
            XXPermissions.with(activity)
                .permissions(permissions)
                .interceptor(PermissionInterceptor())
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        // A partial grant reaches neither callback from here.
                        if (allGranted) onSuccess.invoke()
                    }

                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        onCancel?.invoke()
                    }
                })
        }
    }
}
