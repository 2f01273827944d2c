/*
 * Hosts SettingsFragment in a themed AppCompatActivity and clicks its buttons, idling the main
 * looper after each click so posted work runs before the checks. The reminder switch is clicked
 * twice: without POST_NOTIFICATIONS neither the switch nor NotificationPreferences may turn on,
 * and after the permission is granted both must. Share is checked by the chooser action and rate
 * by a RateDialogFragment under the tag "rate_dialog". The other two tests open settings from the
 * home screen through HomeSupport under App, using fixed screen qualifiers.
 */
package com.caldario.learnanewlanguage.ui.settings

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import app.notification.NotificationPreferences
import app.resource.ids.RateDialogFragment
import com.caldario.learnanewlanguage.App
import com.caldario.learnanewlanguage.AppDriver
import com.caldario.learnanewlanguage.R
import com.caldario.learnanewlanguage.ui.home.HomeSupport
import com.mikepenz.aboutlibraries.ui.LibsActivity
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Settings: the daily-reminder switch follows the permission, share opens the chooser, rate opens the rate dialog,
 * licences open the licences screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest {
    @Test
    fun reminderShareAndRate() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup runs its creation, so the fragment later
        // inflates its views under the app theme.
        controller.get().setTheme(R.style.Theme_LearnLanguage)
        val activity = controller.setup().get()
        // FirebaseApp is initialised explicitly because this test runs with a plain Application
        // instead of App.
        FirebaseApp.initializeApp(activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsFragment()).commitNow()
        fun click(id: Int) {
            activity.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val reminder = activity.findViewById<SwitchCompat>(R.id.notification_btn)
        click(R.id.notification_btn)
        // The check fails if either the switch or the stored preference turned on. Enabled is
        // compared to true, so a null preference counts as off.
        assertFalse(reminder.isChecked || NotificationPreferences(activity).enabled == true)
        // Granting the permission on the shadow application makes the second click take the
        // granted path.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        click(R.id.notification_btn)
        assertTrue(reminder.isChecked && NotificationPreferences(activity).enabled == true)

        click(R.id.share_btn)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity.application).nextStartedActivity.action)
        click(R.id.rate_btn)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("rate_dialog") as? RateDialogFragment)
    }

    @Test
    @Config(application = App::class, qualifiers = "fr-rFR-w360dp-h760dp-xhdpi")
    fun consentIsOfferedOnADeviceInFrance() {
        val activity = HomeSupport.home()
        HomeSupport.click(activity, R.id.settings)
        assertTrue(activity.findViewById<View>(R.id.consent_btn).isShown)
    }

    @Test
    @Config(application = App::class, qualifiers = "w360dp-h760dp-xhdpi")
    fun licencesListTheLibrariesFromTheRawFile() {
        val activity = HomeSupport.home()
        HomeSupport.click(activity, R.id.settings)
        HomeSupport.click(activity, R.id.licences_btn)
        // The licences click must start an intent whose component is LibsActivity, and that same
        // intent is then launched.
        val intent = HomeSupport.nextStarted()!!
        assertEquals(LibsActivity::class.java.name, intent.component!!.className)
        val licences = AppDriver.start(intent)
        AppDriver.run(3_000)
        // The first argument is the full list of visible texts, so a failure shows what the
        // licences screen did display.
        assertTrue(AppDriver.visibleTexts(licences).toString(), "Dagger" in AppDriver.visibleTexts(licences))
    }
}
