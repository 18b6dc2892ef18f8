package org.greenrobot.staticnotification

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Keeps the app's persistent notification on screen while it runs; a tap opens the app. It runs
 * while the user's choice (the settings switch, see [NotificationSwitch]) is on, and premium turns it off.
 */
class StaticNotificationService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val content = content ?: return START_NOT_STICKY
        val manager = NotificationManagerCompat.from(this)
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(content.title), NotificationManager.IMPORTANCE_LOW)
        )
        val launch = packageManager.getLaunchIntentForPackage(packageName)
        val tap = PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(content.icon)
            .setContentTitle(getString(content.title))
            .setContentText(getString(content.text))
            .setContentIntent(tap)
            .setOngoing(true)
            .build()
        if (manager.areNotificationsEnabled()) manager.notify(NOTIFICATION_ID, notification)
        return START_STICKY
    }

    override fun onDestroy() {
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID)
        super.onDestroy()
    }

    private class Content(val title: Int, val text: Int, val icon: Int)

    companion object {
        private const val CHANNEL_ID = "static_notification"
        const val NOTIFICATION_ID = 7301
        private const val PREFS = "mn_static_notification"
        private const val KEY_ON = "static_notif_on"
        private var content: Content? = null

        /** Sets the notification's texts and icon and shows it if it is on. */
        fun init(context: Context, title: Int, content: Int, icon: Int) {
            this.content = Content(title, content, icon)
            if (isOn(context)) start(context)
        }

        /** Turns the notification off for good (premium). */
        fun disable(application: Application) = setOn(application, false)

        fun isOn(context: Context): Boolean = prefs(context).getBoolean(KEY_ON, true)

        /** Keeps the user's choice and shows or removes the notification. */
        fun setOn(context: Context, on: Boolean) {
            prefs(context).edit().putBoolean(KEY_ON, on).apply()
            if (on) start(context) else context.stopService(Intent(context, StaticNotificationService::class.java))
        }

        private fun start(context: Context) {
            context.startService(Intent(context, StaticNotificationService::class.java))
        }

        private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }
}
