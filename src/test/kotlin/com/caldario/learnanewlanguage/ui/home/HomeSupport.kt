package com.caldario.learnanewlanguage.ui.home

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.lang.LanguagePreferences
import com.caldario.learnanewlanguage.AppDriver
import com.caldario.learnanewlanguage.ui.main.MainActivity
import com.helper.ads.library.core.utils.CoreSharedPreferences
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ContentServer
import java.util.Locale

/** Starts the real main activity the way the splash leaves it (languages seeded) and acts on what shows. */
object HomeSupport {
    val app get() = RuntimeEnvironment.getApplication()
    val prefs get() = LanguagePreferences(app)

    /** [promoShows]: how many times the practice promo has been seen before (3 = never again). */
    fun home(native: String? = "en", target: String? = "es", promoShows: Int = 3, tooltipSeen: Boolean = true): MainActivity {
        ContentServer.start()
        // The user has allowed notifications, so the main screen goes on to the promo at once.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        prefs.apply {
            native?.let { setSelectedLocale(Locale(it)) }
            target?.let { setTarget(Locale(it)) }
            languageTooltipShown = tooltipSeen
        }
        CoreSharedPreferences.tryInit(app)
        CoreSharedPreferences.pref!!.edit {
            putInt("learnanewlanguage.monet.showed_count", promoShows)
            putInt("RATE_PROMPT_TAPS", 0)
            putInt("RATE_COUNT", 0)
        }
        val activity = AppDriver.start(Intent(app, MainActivity::class.java)) as MainActivity
        AppDriver.run(3_000)
        return activity
    }

    inline fun <reified T : Fragment> shown(activity: Activity): T? =
        AppDriver.fragments(activity).filterIsInstance<T>().lastOrNull()

    /** Clicks the view with [id] in the topmost window that has it, then lets the app run. */
    fun click(activity: Activity, id: Int, ms: Long = 2_500) {
        val view = AppDriver.windows(activity).reversed().firstNotNullOf { it.findViewById<View>(id)?.takeIf(View::isShown) }
        check(view.performClick()) { "not clickable: ${activity.resources.getResourceName(id)}" }
        AppDriver.run(ms)
    }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    fun fm(activity: Activity) = (activity as FragmentActivity).supportFragmentManager
}
