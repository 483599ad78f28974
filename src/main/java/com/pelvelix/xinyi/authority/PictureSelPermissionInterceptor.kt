/*
 * Lets PictureSelector ask for its permissions (media, camera, microphone) the way the rest of the
 * app does: through PermissionsCheckUtils and its rationale bar.
 */
package com.pelvelix.xinyi.authority

import androidx.fragment.app.Fragment
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener

class PictureSelPermissionInterceptor : OnPermissionsInterceptListener {
    override fun requestPermission(fragment: Fragment, permissionArray: Array<String>, call: OnRequestPermissionListener?) {
        PermissionsCheckUtils.requestPermissions(fragment.requireActivity(), permissionArray.toList(),
            { call?.onCall(permissionArray, true) }, { call?.onCall(permissionArray, false) })
    }

    override fun hasPermissions(fragment: Fragment, permissionArray: Array<String>) =
        XXPermissions.isGranted(fragment.requireContext(), *permissionArray)
}
