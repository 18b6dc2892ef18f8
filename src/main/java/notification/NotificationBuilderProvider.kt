package notification

import android.content.Context
import androidx.core.app.NotificationCompat

/** Makes the reminder's notification, with its texts, on the given channel. */
interface NotificationBuilderProvider {
    fun createBuilder(context: Context, channelId: String): NotificationCompat.Builder
}
