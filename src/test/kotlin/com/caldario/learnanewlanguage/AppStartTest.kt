/*
 * Runs the app's own App class under Robolectric and checks start-up and lifecycle behaviour. One
 * test reads the state right after start-up: the word store, the scheduled daily alarm and two
 * AdSettings values. Another steps activities through background and foreground to see when the
 * welcome-back cover appears. The remaining tests send the daily reminder broadcast and read the
 * posted notification, then log revenue and find the event in FirebaseAnalytics.events.
 */
package com.caldario.learnanewlanguage

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.view.children
import androidx.startup.InitializationProvider
import app.adjust.AdjustTracker
import app.notification.NotificationIcon
import com.caldario.learnanewlanguage.ui.main.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import config.AdSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication() as App

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Past the delay after which the process counts as in the background. */
    private fun background() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * The cover is detected as a child group of the content view holding a TextView with the
     * welcome-back title.
     */
    private fun showsResumeCover(activity: ComponentActivity) =
        activity.findViewById<ViewGroup>(android.R.id.content).children.any {
            (it as? ViewGroup)?.children?.any { v -> v is TextView && v.text == app.getString(R.string.str_title_welcome_back) } == true
        }

    @Test
    fun startUpAttachesTheWordStoreAndSchedulesTheDailyReminder() {
        // The query runs on the IO dispatcher; right after start-up the word store holds no
        // English words.
        assertEquals(0, runBlocking(Dispatchers.IO) { app.db.allWordDao().countWords("en") })
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        // The first scheduled alarm fires at hour 20 in local time.
        assertEquals(20, Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, AdSettings.instance.firstScreenAdCount)
        assertTrue(AdSettings.instance.loadSecondScreen)
    }

    @Test
    fun resumeAdShowsOnlyOnAReturnFromTheBackgroundOnceTheMainScreenExists() {
        // Sets up the start-up provider by hand, as the system does when the process starts.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val first = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // With only a plain ComponentActivity alive, a return from the background shows no cover.
        first.pause().stop(); background()
        first.restart().resume(); idle()
        assertFalse(showsResumeCover(first.get()))

        // Creating MainActivity shows no cover on its own.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup(); idle()
        assertFalse(showsResumeCover(main.get()))
        // The plain activity is destroyed so MainActivity is the only screen left.
        first.pause().stop().destroy()
        main.pause().stop(); background()
        main.restart().resume(); idle()
        // A return from the background with MainActivity present shows the cover.
        assertTrue(showsResumeCover(main.get()))

        // A main screen made anew, as on rotation, gets the resume ad too (once the first has played out).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.pause().stop().destroy()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup(); idle()
        again.pause().stop(); background()
        again.restart().resume(); idle()
        // The recreated MainActivity shows the cover after its own return from the background.
        assertTrue(showsResumeCover(again.get()))
    }

    @Test
    fun dailyAlarmPostsTheReminder() {
        // Granted so the app has the runtime POST_NOTIFICATIONS permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // setPackage makes the broadcast explicit to the app, and idle delivers it.
        app.sendBroadcast(Intent(NotificationIcon.ACTION_DAILY_REMINDER).setPackage(app.packageName)); idle()
        // single() requires exactly one posted notification.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.notif_default_title), shadowOf(posted).contentTitle)
        assertEquals(app.getString(R.string.notif_default_text), shadowOf(posted).contentText)
    }

    @Test
    fun revenueOfAnImpressionIsLogged() {
        // The tracker is set up before revenue is logged.
        AdjustTracker.init(app, "token", MainActivity::class.java)
        app.logRevenue(0.25)
        // Takes the latest event named by RevenueLogger.EVENT; its bundle carries the amount under
        // "value".
        val event = FirebaseAnalytics.events.last { it.first == core.RevenueLogger.EVENT }
        assertEquals(0.25, event.second!!.getDouble("value"), 0.0)
    }
}
