package com.caldario.learnanewlanguage

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Plays the device's part for the app under Robolectric: starts the launcher activity from the manifest,
 * lets the main looper and the clock run, and starts each activity the app asks for, as the system would.
 */
object AppDriver {
    private val app get() = RuntimeEnvironment.getApplication()
    private var providerStarted = false

    /** Starts the launcher activity and follows the app until a screen waits for the user. */
    fun launch(): Activity {
        // The manifest's start-up provider, which the system creates with the process (it starts ProcessLifecycleOwner).
        if (!providerStarted) {
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
            providerStarted = true
        }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return follow(start(intent))
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the clock; each activity started on the way is created; returns once none is started for [quietMs]. */
    fun follow(first: Activity, quietMs: Long = 8_000, limitMs: Long = 120_000): Activity {
        var current = first
        var quiet = 0L
        var elapsed = 0L
        while (elapsed < limitMs) {
            run(250)
            elapsed += 250
            val next = shadowOf(app).nextStartedActivity
            if (next != null && next.component == null) {
                println("Not an activity of the app, left to the system: $next")
            } else if (next != null) {
                current = start(next)
                quiet = 0
            } else if (!current.isFinishing) {
                quiet += 250
                if (quiet >= quietMs) break
            }
        }
        return current
    }

    /** Lets [ms] of app time pass, giving background threads real time to answer. */
    fun run(ms: Long) {
        var left = ms
        while (left > 0) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            left -= 50
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The fragments that show, innermost last (dialogs included). */
    fun fragments(activity: Activity): List<Fragment> {
        val out = mutableListOf<Fragment>()
        fun walk(list: List<Fragment>) = list.filter { it.isAdded && !it.isHidden }.forEach {
            out += it
            walk0(it.childFragmentManager.fragments, out)
        }
        if (activity is FragmentActivity) walk(activity.supportFragmentManager.fragments)
        return out
    }

    private fun walk0(list: List<Fragment>, out: MutableList<Fragment>) {
        list.filter { it.isAdded && !it.isHidden }.forEach {
            out += it
            walk0(it.childFragmentManager.fragments, out)
        }
    }

    /** Root views that show: the activity's window, then each dialog's. */
    fun windows(activity: Activity): List<View> =
        listOf(activity.window.decorView) +
            fragments(activity).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }

    /** The texts under [root]; with [onScreen], only of views that show and lie within the window's visible area. */
    fun texts(root: View, onScreen: Boolean = false): List<String> {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (onScreen && !(v.isShown && v.getGlobalVisibleRect(Rect()))) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return texts
    }

    /** The texts a user sees: of views shown on screen, in each window that shows. */
    fun visibleTexts(activity: Activity): List<String> = windows(activity).flatMap { texts(it, onScreen = true) }

    fun screenshot(activity: Activity, file: File) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows(activity).forEach { it.draw(canvas) }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
