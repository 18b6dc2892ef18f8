/*
 * Posts the reminder on the app_reminder_notification channel and opens the app's launcher
 * activity when tapped. show first makes sure the channel exists. It tags the launch intent with
 * periodic_notification_extra for tap tracking, then takes the builder from the provider stored by
 * PeriodicNotification, which must be initialized first.
 */
package org.greenrobot.periodicnotification

import app.ads2.AdUtils
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import notification.R

object PeriodicNotificationNotifier {

  private fun createNotificationChannel(context: Context) {
    val name = context.getString(R.string.mn_pn_channel_name)
    val descriptionText = context.getString(R.string.mn_pn_channel_description)

    // Create the reminder notification channel
    val mChannel =
      NotificationChannel("app_reminder_notification", name, NotificationManager.IMPORTANCE_HIGH)
    mChannel.description = descriptionText
    val notifManager =
      context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Runs on every show; creating a channel whose id already exists does not add a second
    // channel.
    notifManager.createNotificationChannel(mChannel)
  }

  private fun getLaunchIntent(context: Context): Intent? =
    context.packageManager.getLaunchIntentForPackage(context.packageName)

  fun show(context: Context) {
    createNotificationChannel(context)
    val icon = PeriodicNotification.getInstance()?.iconRes ?: 0
    val intent =
      getLaunchIntent(context)?.apply {
        // NEW_TASK lets the activity start from a non-activity context, and CLEAR_TASK drops any
        // existing task so the app starts from its launcher activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        AdUtils.markLauncherIntent(this)
        putExtra("periodic_notification_extra", true)
      }
    val pendingIntent =
      PendingIntent.getActivity(
        context,
        0,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
      )
    val builder =
      PeriodicNotification.getInstance()!!
        .provider
        .createBuilder(context, "app_reminder_notification")
        .setSmallIcon(icon)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)

    // The id is fixed at 19, so a new reminder replaces one still showing instead of stacking
    // beside it.
    with(NotificationManagerCompat.from(context)) { notify(19, builder.build()) }
  }
}
