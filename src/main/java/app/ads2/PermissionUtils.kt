/*
 * Wraps TedPermission requests and logs an analytics event for each permission involved.
 * requestPermissions first finds which permissions are not yet granted, logs them as requested,
 * then reports the outcome to a PermissionListener. The convenience overloads all lead into it and
 * run the given function only on grant. Event names are the event prefix plus the permission's
 * last dotted segment, cut to 40 characters.
 */
package app.ads2

import analytics.Analytics
import android.os.Build
import com.gun0912.tedpermission.TedPermissionUtil
import com.gun0912.tedpermission.normal.TedPermission
import core.AppContext

object PermissionUtils {

    interface PermissionListener {
        fun onGranted()
        fun onDenied(deniedPermissions: List<String>)
    }

    @JvmStatic
    fun checkAndRequestPermission(permission: String, denyMessageResId: Int = R.string.qw_cmn_default_permission_denied_msg, function: () -> Unit) {
        checkAndRequestPermissionList(listOf(permission), denyMessageResId, function)
    }

    @JvmStatic
    fun checkAndRequestPermissionList(permissions: List<String>, denyMessageResId: Int, function: () -> Unit) {
        checkAndRequestPermissionListWithCallback(permissions, true, denyMessageResId, function)
    }

    @JvmStatic
    fun checkWriteStoragePermission(function: () -> Unit) {
        // Below Q, GalleryUtils writes a plain file into public DCIM and so needs this permission;
        // from Q on the function runs at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            checkAndRequestPermissionList(listOf("android.permission.WRITE_EXTERNAL_STORAGE"), R.string.qw_cmn_msg_write_permission, function)
            return
        }
        function.invoke()
    }

    @JvmStatic
    fun checkAndRequestPermissionListWithCallback(permissions: List<String>, denyMessage: Boolean, denyMessageResId: Int, function: () -> Unit) {
        requestPermissions(permissions, denyMessage, denyMessageResId, object : PermissionListener {
            override fun onGranted() {
                function.invoke()
            }
            // Denial is ignored here, so the function simply does not run.
            override fun onDenied(deniedPermissions: List<String>) {}
        })
    }

    @JvmStatic
    fun requestPermissions(permissions: List<String>, denyMessage: Boolean, denyMessageResId: Int, listener: PermissionListener) {
        // Only permissions missing at the start get logged, so permissions already granted produce
        // no events in any branch.
        val deniedPermissions = getDeniedPermissions(permissions)
        logPermissionEvents("permission_requested", deniedPermissions)
        val permissionListener = object : com.gun0912.tedpermission.PermissionListener {
            override fun onPermissionGranted() {
                logPermissionEvents("permission_granted", deniedPermissions)
                listener.onGranted()
            }

            override fun onPermissionDenied(denied: List<String>?) {
                val deniedList = denied ?: emptyList()
                logPermissionEvents("permission_denied", deniedList)
                // Those that were missing at the start but are not in the final denied list count
                // as granted.
                logPermissionEvents("permission_granted", deniedPermissions.minus(deniedList))
                listener.onDenied(deniedList)
            }
        }
        val limitedPermissionListener = TedPermission.create().setPermissionListener(permissionListener)
        if (denyMessage) {
            limitedPermissionListener.setDeniedMessage(denyMessageResId)
        }
        limitedPermissionListener.setPermissions(*permissions.toTypedArray()).check()
    }

    private fun logPermissionEvents(eventName: String, deniedPermissions: List<String>) {
        for (permission in deniedPermissions) {
            var logEventName = eventName + "_" + getPermissionSuffix(permission)
            // Example: permission_requested_ plus WRITE_EXTERNAL_STORAGE is 43 characters and is
            // cut to 40.
            if (logEventName.length > 40) {
                logEventName = logEventName.substring(0, 40)
            }
            Analytics.getInstance(AppContext.context)
                .logEvent(logEventName, null)
        }
    }

    private fun getPermissionSuffix(permission: String): String {
        // android.permission.CAMERA gives CAMERA; a name without dots is returned whole.
        return permission.split(".").lastOrNull() ?: permission
    }

    fun getDeniedPermissions(permissions: List<String>): List<String> {
        return TedPermissionUtil.getDeniedPermissions(*permissions.toTypedArray())
    }
}
