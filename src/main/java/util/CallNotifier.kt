/*
 * Posts and cancels one high-priority, ongoing call notification whose tap and full-screen launch
 * both start CallActivity in a new task. showIncoming registers the channel, builds the
 * notification and posts it under a fixed id that dismiss later cancels. getInstance builds a new
 * instance over the application context each time.
 */
package util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.pj.remotecontrol.mouseapp.R
import org.greenrobot.callscreenthemes.activity.CallActivity

/** The incoming-call notification: it opens the themed call screen, full screen when locked. */
class CallNotifier private constructor(private val context: Context) {

    fun showIncoming() {
        val manager = NotificationManagerCompat.from(context)
        // This runs on every show; the platform keeps an existing channel's importance, so later
        // calls can change only its name.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.mn_cst_channel_calls), NotificationManager.IMPORTANCE_HIGH)
        )
        val intent = Intent(context, CallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent for both the tap and
        // the full-screen launch.
        val pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.remote_control_notif_icon)
            .setContentTitle(context.getString(R.string.mn_cst_incoming_call))
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOngoing(true)
            .setContentIntent(pending)
            .setFullScreenIntent(pending, true)
            .build()
        // When the user has blocked notifications, nothing is posted and no error is raised.
        if (manager.areNotificationsEnabled()) manager.notify(NOTIFICATION_ID, notification)
    }

    fun dismiss() = NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)

    companion object {
        private const val CHANNEL_ID = "incoming_calls"
        const val NOTIFICATION_ID = 4401

        fun getInstance(context: Context) = CallNotifier(context.applicationContext)
    }
}
