/*
 * On each alarm broadcast, injects itself once and then posts a reminder notification, unless the
 * notification setting is off or permission is missing. Channel name, title, text and icon come
 * from the application's notification config, and a tap opens the app's launch activity.
 */
package com.caldario.learnanewlanguage.util.dailynotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.lang.LanguagePreferences
import app.notification.NotificationHelper
import app.notification.NotificationPreferences
import app.viewmodel.ViewModelInjector
import core.NotificationProvider
import dagger.hilt.internal.GeneratedComponentManager

/** Posts the daily reminder when the alarm that start-up scheduled goes off. */
class DailyAlarmReceiver : BroadcastReceiver() {
    lateinit var preferences: LanguagePreferences

    /**
     * Kept per receiver instance, so a later broadcast to the same instance skips the injection.
     */
    private var injected = false

    override fun onReceive(context: Context, intent: Intent) {
        if (!injected) {
            ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as ViewModelInjector).injectReceiver(this)
            injected = true
        }
        // Only an explicit false turns reminders off; a null setting still posts.
        if (NotificationPreferences(context).enabled == false || !NotificationHelper.hasPermission(context)) return
        val config = (context.applicationContext as NotificationProvider).notificationConfig()
        val manager = context.getSystemService(NotificationManager::class.java)
        // Runs on every alarm; re-creating a channel with the same id keeps the user's settings
        // for it.
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(config.titleRes), NotificationManager.IMPORTANCE_DEFAULT))
        // If the package has no launch intent, the notification is posted without a tap action.
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(config.iconRes)
            .setContentTitle(context.getString(config.titleRes))
            .setContentText(context.getString(config.contentRes))
            .setAutoCancel(true)
            .setContentIntent(open?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) })
            .build()
        // The fixed id makes each reminder replace the previous one instead of stacking.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "daily_reminder"
        const val NOTIFICATION_ID = 1001
    }
}
