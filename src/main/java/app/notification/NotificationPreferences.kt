/*
 * Keeps one yes-or-no choice about the daily reminder in private SharedPreferences. An instance
 * reads it and the companion functions write it, so both sides must use the same file name and
 * key.
 */
package app.notification

import android.content.Context

/** Whether the user wants the daily reminder (unset until the user or the permission request decides). */
class NotificationPreferences(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    val enabled: Boolean?
        get() = if (prefs.contains(KEY_ENABLED)) prefs.getBoolean(KEY_ENABLED, true) else null

    companion object {
        private const val PREFS_NAME = "notification_preferences"
        private const val KEY_ENABLED = "notifications_enabled"

        fun saveEnabled(context: Context, enabled: Boolean) {
            context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_ENABLED, enabled).apply()
        }

        fun apply(context: Context, enabled: Boolean) = saveEnabled(context, enabled)
    }
}
