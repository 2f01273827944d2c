package app.notification

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/** The notification permission (Android 13+): checked, and asked for by a screen. */
object NotificationHelper {
    fun hasPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    /**
     * Registers the permission request on [activity] (before it starts). The returned function asks
     * for the permission when needed and hands the answer to its callback; the answer is saved as
     * the reminder setting.
     */
    fun registerPermissionRequest(activity: ComponentActivity): ((Boolean) -> Unit) -> Unit {
        var pending: ((Boolean) -> Unit)? = null
        val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            NotificationPreferences.saveEnabled(activity, granted)
            pending?.invoke(granted)
            pending = null
        }
        return { callback ->
            if (hasPermission(activity)) {
                callback(true)
            } else {
                pending = callback
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    fun register(activity: ComponentActivity): ((Boolean) -> Unit) -> Unit = registerPermissionRequest(activity)
}
