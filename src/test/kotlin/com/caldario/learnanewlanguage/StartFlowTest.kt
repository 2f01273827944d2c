/*
 * Drives the app's launch under Robolectric against ContentServer and checks where each launch
 * lands: the first on onboarding, a later one on MainActivity. finishOnboarding pages through the
 * onboarding pager, taps go-to-app, checks the interstitial, and follows on to the main activity.
 * The test then checks the home fragment and the native ad before launching again. The second
 * launch follows the finished onboarding within the same test, so the two launches must keep this
 * order.
 */
package com.caldario.learnanewlanguage

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.caldario.learnanewlanguage.ui.home.HomeFragment
import com.caldario.learnanewlanguage.ui.main.MainActivity
import com.caldario.learnanewlanguage.ui.onboarding.NewDesignOnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ContentServer

/** The program's start as a user meets it: first run through onboarding to home, later runs straight to home. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    /**
     * Starts ContentServer before each test, ahead of any launch.
     */
    @Before
    fun server() {
        ContentServer.start()
    }

    private fun finishOnboarding(onboarding: NewDesignOnBoardingActivity): MainActivity {
        val pager = onboarding.findViewById<ViewPager2>(com.helper.ads.library.core.R.id.pager)
        val next = onboarding.findViewById<View>(app.res.IdResources.next_button)
        // Taps next until the pager reaches its last page, running 500 ms of app time after each
        // tap. With three pages, that is two taps.
        while (pager.currentItem < pager.adapter!!.itemCount - 1) {
            next.performClick()
            AppDriver.run(500)
        }
        val goToApp = onboarding.findViewById<View>(app.res.IdResources.go_to_app)
        assertTrue("go to app shows once the ad is ready", goToApp.isShown)
        goToApp.performClick()
        AppDriver.run(250)
        // After 250 ms, the interstitial is recognised by its "Ad" text in the onboarding
        // activity's windows. This check comes before the next activity is followed.
        assertTrue("the onboarding interstitial shows before the main screen", "Ad" in AppDriver.visibleTexts(onboarding))
        // follow returns the activity that onboarding started. The cast fails the test if that
        // activity is not MainActivity.
        return AppDriver.follow(onboarding) as MainActivity
    }

    @Test
    fun firstRunGoesThroughOnboardingToHomeAndALaterRunStraightToHome() {
        val first = AppDriver.launch()
        assertTrue("first run opens onboarding, not ${first.javaClass.name}", first is NewDesignOnBoardingActivity)
        val main = finishOnboarding(first as NewDesignOnBoardingActivity)
        assertTrue(AppDriver.fragments(main).any { it is HomeFragment })
        val nativeAd = main.findViewById<ViewGroup>(R.id.native_container)
        assertTrue("the main screen's native ad is loaded", "Placeholder native ad" in AppDriver.texts(nativeAd))

        // Launched again after onboarding was completed above, within the same test.
        val second = AppDriver.launch()
        assertTrue("a later run skips onboarding, not ${second.javaClass.name}", second is MainActivity)
    }
}
