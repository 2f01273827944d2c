/*
 * Small Android helpers written as extensions: a debuggable-flag check, colour parsing that falls
 * back instead of throwing, lifecycle null checks, a ViewSwitcher toggle and PendingIntent flags.
 * The AndroidUtils object forwards to them for Java-style callers and reads its colour strings
 * from remote config.
 */
package app.core

import color.ColorHelper
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.ViewSwitcher

fun Context.isAppDebuggable(): Boolean {
    return applicationInfo.isDebuggableInfo()
}

fun ApplicationInfo.isDebuggableInfo(): Boolean {
    return (flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}

fun parseColorOrNull(color: String?): Int? {
    color ?: return null

    // ColorHelper normalizes the string first, and any exception from that step or from parseColor
    // gives null rather than propagating.
    return try {
        Color.parseColor(ColorHelper.normalizeColor(color))
    } catch (e: Exception) {
        null
    }
}

fun parseColorOrDefault(color: String?, default: Int): Int {
    color ?: return default

    return try {
        Color.parseColor(ColorHelper.normalizeColor(color))
    } catch (e: Exception) {
        default
    }
}

fun Activity?.isActivityAlive(): Boolean = this != null && !isDestroyed

fun Context?.isContextAvailable(): Boolean = this != null

fun ViewSwitcher.showViewIfNeeded(view: View?) = view?.let {
    // A ViewSwitcher has two children, so showNext swaps to the other one; it only switches when
    // the wanted view is not already showing, and a null view does nothing.
    if (currentView != view) {
        showNext()
    }
}

fun PendingIntentFlags(): Int {
    return when {
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there, while older versions get only FLAG_UPDATE_CURRENT.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else -> PendingIntent.FLAG_UPDATE_CURRENT
    }
}

/** The helpers above for Java-style callers; the colour helpers take remote-config keys. */
object AndroidUtils {
    fun isActivityAlive(activity: Activity?): Boolean = activity.isActivityAlive()

    fun isContextAvailable(context: Context?): Boolean = context.isContextAvailable()

    fun isAppDebuggable(context: Context): Boolean = context.isAppDebuggable()

    fun showViewIfNeeded(switcher: ViewSwitcher, view: View?) = switcher.showViewIfNeeded(view)

    fun parseColorOrNull(key: String): Int? = app.core.parseColorOrNull(RemoteConfig.getString(key).ifBlank { null })

    fun parseColorOrDefault(key: String, default: Int): Int =
        app.core.parseColorOrDefault(RemoteConfig.getString(key).ifBlank { null }, default)
}

val Activity?.isActivityAlive: Boolean
    @JvmName("isActivityAliveProperty") get() = isActivityAlive()
