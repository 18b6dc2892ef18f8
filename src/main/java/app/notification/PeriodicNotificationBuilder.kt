/*
 * Builds the periodic reminder notification from the title and body saved in
 * PeriodicNotificationPrefs, with the app icon from AppInfo as the large icon. The body is set as
 * collapsed content and again through BigTextStyle, so long text expands instead of being cut to
 * one line.
 */
package app.notification

import android.content.Context
import androidx.core.app.NotificationCompat
import app.ads2.AppInfo
import notification.NotificationBuilderProvider

class PeriodicNotificationBuilder : NotificationBuilderProvider {

    override fun createBuilder(context: Context, channelId: String) : NotificationCompat.Builder {
        val title = PeriodicNotificationPrefs.getNotificationTitle(context)
        val text = PeriodicNotificationPrefs.getNotificationText(context)
        val icon = AppInfo.getAppIcon(context)
        return NotificationCompat.Builder(context, channelId)
            .setLargeIcon(icon)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(text)
            )
    }
}
