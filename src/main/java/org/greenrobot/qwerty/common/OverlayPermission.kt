package org.greenrobot.qwerty.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ads2.AdUtils

fun Context.canDrawOverlays(): Boolean = Settings.canDrawOverlays(this)

/**
 * Opens the system screen that grants drawing over other apps, with the app-open ad held back
 * while the user is away, and runs [onFinished] on return once the permission is granted.
 */
fun Fragment.runWithAd(onFinished: () -> Unit) {
    AdUtils.suppressAds()
    startActivity(
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().packageName))
    )
    lifecycle.addObserver(object : LifecycleEventObserver {
        private var left = false

        override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_PAUSE) left = true
            if (event == Lifecycle.Event.ON_RESUME && left) {
                lifecycle.removeObserver(this)
                if (requireContext().canDrawOverlays()) onFinished()
            }
        }
    })
}
