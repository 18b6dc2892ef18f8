package app.notifypermission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ads2.PermissionUtils
import app.ads2.RemoteConfigHelper
import app.ads2.ResourceIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NotificationPermissionHelper {

    private val pendingCallbacks = mutableListOf<() -> Unit>()

    private suspend fun shouldShowPermissionPromptInternal(context: Context): Boolean {
        val openCount = withContext(Dispatchers.IO) {
            NotificationPrefs.incrementOpenCount(context)
        }

        // True while the open count is at or below the remote skip count, and true means no prompt
        // is shown. With a skip count of 2, the first two calls skip the prompt and the third asks
        // for permission.
        return openCount <= RemoteConfigHelper.getLong(
            context,
            "notify_permission_skip_count"
        )
    }


    /**
     * Registers a callback to be run once notification permission is granted
     */
    fun addPendingCallback(listener: () -> Unit) {
        pendingCallbacks.add(listener)
    }

    /**
     * Requests notification permission when callbacks are pending and the
     * remotely configured check place matches the given one
     */
    fun checkPermission(
        activity: AppCompatActivity,
        permissionCheckPlace: String = "home",
        runnable: Runnable? = null
    ) {

        // If we have any registered pending callbacks and this permission call must trigger here
        if (pendingCallbacks.isNotEmpty()) {
            if (RemoteConfigHelper.getString(
                    activity,
                    "notify_permission_check_place"
                ) == permissionCheckPlace
            ) {
                // The method returns right after launching, so the runnable runs later through
                // afterCheck, never through the fallthrough below.
                activity.lifecycleScope.launch {
                    val afterCheck = Runnable {
                        runPendingCallbacks(activity, runnable)
                    }
                    if (shouldShowPermissionPromptInternal(activity)) {
                        afterCheck.run()
                    } else {
                        // runOnDenied is true so the caller's runnable still runs after a denial.
                        // runPendingCallbacks checks the permission again, so pending callbacks
                        // run only if it was granted.
                        requestPermission(activity, false, true, afterCheck)
                    }
                }
                return
            }
        }
        // This runs at once when nothing is pending or the configured place differs from this one.
        runnable?.run()
    }

    /**
     * Runs queued callbacks if permission is granted, then the given runnable
     */
    private fun runPendingCallbacks(activity: AppCompatActivity, runnable: Runnable?) {
        // Pending callbacks need the permission, but the runnable runs whether or not it was
        // granted. Callbacks that ran are no longer pending.
        if (hasPermission(activity)) {
            for (function in pendingCallbacks) {
                function.invoke()
            }
            pendingCallbacks.clear()
        }

        runnable?.run()
    }

    /**
     * Requests notification permissions
     */
    fun requestPermission(
        context: Context,
        showDialog: Boolean = true,
        runOnDenied: Boolean = false,
        runnable: Runnable
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (hasPermission(context)) {
                runnable.run()
            } else {
                PermissionUtils.requestPermissions(listOf(Manifest.permission.POST_NOTIFICATIONS),
                    showDialog,
                    ResourceIds.qw_cmn_notif_permission_required,
                    object : PermissionUtils.PermissionListener {
                        override fun onGranted() {
                            runnable.run()
                        }

                        override fun onDenied(deniedPermissions: List<String>) {
                            // Still run the runnable on denial if requested
                            if (runOnDenied) {
                                // Without runOnDenied, a denial means the runnable is never run.
                                runnable.run()
                            }
                        }
                    })
            }
        } else {
            // Permission is not required for devices below 13
            runnable.run()
        }
    }

    /**
     * Returns true if notification permissions are granted
     */
    fun hasPermission(context: Context): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }
}
