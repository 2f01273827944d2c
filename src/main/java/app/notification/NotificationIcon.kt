package app.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import java.util.Calendar

/**
 * The daily reminder: keeps the notification icon and schedules the reminder alarm once a day at
 * the remote-config hour `daily_notification_hour`, while `daily_notification_enabled` is on and
 * the user has not turned reminders off. The alarm is broadcast as [ACTION_DAILY_REMINDER].
 */
class NotificationIcon private constructor() {
    fun saveIconAndSchedule(context: Context, iconRes: Int) {
        prefs(context).edit().putInt(KEY_ICON, iconRes).apply()
        schedule(context)
    }

    companion object {
        const val ACTION_DAILY_REMINDER = "app.notification.DAILY_REMINDER"
        private const val PREFS_NAME = "notification_icon"
        private const val KEY_ICON = "icon"

        @JvmStatic
        val instance = NotificationIcon()

        private fun prefs(context: Context) =
            context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        /** The saved small icon of the reminder, or 0 before start-up saved one. */
        fun icon(context: Context): Int = prefs(context).getInt(KEY_ICON, 0)

        /** Turns the reminder on (scheduled again) or off (alarm cancelled). */
        fun setEnabled(context: Context, enabled: Boolean) {
            NotificationPreferences.saveEnabled(context, enabled)
            schedule(context)
        }

        private fun pendingIntent(context: Context): PendingIntent = PendingIntent.getBroadcast(
            context, 0, Intent(ACTION_DAILY_REMINDER).setPackage(context.packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        private fun schedule(context: Context) {
            val alarms = context.getSystemService(AlarmManager::class.java)
            val config = Firebase.remoteConfig
            if (NotificationPreferences(context).enabled == false || !config.getBoolean("daily_notification_enabled")) {
                alarms.cancel(pendingIntent(context))
                return
            }
            val next = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, config.getLong("daily_notification_hour").toInt())
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
            }
            alarms.setInexactRepeating(AlarmManager.RTC_WAKEUP, next.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent(context))
        }
    }
}
