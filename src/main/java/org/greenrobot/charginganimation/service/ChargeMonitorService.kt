/*
 * Runs as a foreground service with a low-importance notification and listens for the charger
 * being plugged in or unplugged. Plugging in adds a full-screen, looping VideoView overlay of the
 * current video file. Unplugging, a tap on the video, or destroying the service removes it. The
 * overlay field is the shared state that keeps at most one overlay on screen.
 */
package org.greenrobot.charginganimation.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.View
import android.view.WindowManager
import android.widget.VideoView
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import org.greenrobot.charginganimation.R
import org.greenrobot.qwerty.common.canDrawOverlays
import r7.VideoPathProvider

/**
 * Runs while an animation is set: when the charger is plugged in, the animation's video plays
 * over the screen until it is tapped or the charger is pulled out.
 */
class ChargeMonitorService : Service() {
    /**
     * Null whenever nothing is shown; a non-null value blocks a second overlay.
     */
    private var overlay: View? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the two power actions are registered, so any other action here means
            // disconnected.
            if (intent.action == Intent.ACTION_POWER_CONNECTED) showAnimation() else hideAnimation()
        }
    }

    override fun onCreate() {
        super.onCreate()
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.mn_ca_monitor_title), NotificationManager.IMPORTANCE_LOW)
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.remote_control_notif_icon)
            .setContentTitle(getString(R.string.mn_ca_monitor_title))
            .build()
        // Must run soon after the service is started with startForegroundService, or the system
        // treats the start as failed; the notification ID must be non-zero.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        val filter = IntentFilter(Intent.ACTION_POWER_CONNECTED).apply { addAction(Intent.ACTION_POWER_DISCONNECTED) }
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun showAnimation() {
        val file = VideoPathProvider.get(this).currentFile()
        // Nothing is shown, and nothing is retried until the next plug-in, if an overlay already
        // exists, no current file is set, the file is gone, or overlay permission is missing.
        if (overlay != null || file == null || !file.exists() || !canDrawOverlays()) return
        val video = VideoView(this).apply {
            setVideoPath(file.absolutePath)
            setOnPreparedListener { it.isLooping = true; start() }
            setOnClickListener { hideAnimation() }
        }
        // Flags of 0 leave the window focusable and touchable, so the tap listener fires.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, PixelFormat.TRANSLUCENT
        )
        (getSystemService(WINDOW_SERVICE) as WindowManager).addView(video, params)
        // Set only after addView succeeds.
        overlay = video
    }

    private fun hideAnimation() {
        overlay?.let { (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(it) }
        overlay = null
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        hideAnimation()
        super.onDestroy()
    }

    /**
     * Returns null: the service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val CHANNEL_ID = "mn_ca_charge_monitor"
        private const val NOTIFICATION_ID = 7301
    }
}
