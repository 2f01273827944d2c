/*
 * Starts SplashActivity under different device languages and reads back the LanguagePreferences it
 * leaves behind. With French the selected locale is French and the stored one English. With
 * Swedish the selected locale is English and the stored one Spanish. The last test checks which ad
 * controller the splash picks before and after both first-session flags are updated in
 * CoreSharedPreferences.
 */
package com.caldario.learnanewlanguage.ui.splash

import ads.AppOpenSplashAd
import ads.InterstitialSplashAd
import app.lang.LanguagePreferences
import com.helper.ads.library.core.utils.CoreSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The splash's own rules: the locales it seeds on a first start, and which ad it leaves with. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * Building and setting up the activity runs its creation, after which the preferences are read
     * fresh from the application.
     */
    private fun prefsAfterSplash(): LanguagePreferences {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return LanguagePreferences(RuntimeEnvironment.getApplication())
    }

    @Test
    @Config(qualifiers = "fr")
    fun aSupportedDeviceLanguageIsSelectedAndEnglishStored() {
        val prefs = prefsAfterSplash()
        assertEquals("fr", prefs.getSelectedLocale()!!.language)
        assertEquals("en", prefs.getStoredLocale()!!.language)
    }

    @Test
    @Config(qualifiers = "sv")
    fun anUnsupportedDeviceLanguageGivesEnglishSelectedAndSpanishStored() {
        val prefs = prefsAfterSplash()
        assertEquals("en", prefs.getSelectedLocale()!!.language)
        assertEquals("es", prefs.getStoredLocale()!!.language)
    }

    @Test
    fun theFirstSessionLeavesWithAnInterstitialLaterOnesWithTheAppOpenAd() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.getAdController() is InterstitialSplashAd)
        // Both flags are updated and getAdController is called again on the same splash, so the
        // controller is chosen on each call rather than fixed at creation.
        CoreSharedPreferences.updateFirstSessionShowMain()
        CoreSharedPreferences.updateFirstSessionInSplash()
        assertTrue(splash.getAdController() is AppOpenSplashAd)
    }
}
