/*
 * Opens the flash-card module the way the app does, from home's flash-card card, using AppDriver's
 * clock. It checks that the intro screen shows a native ad in the module's slot. It then checks
 * that tapping start first shows the interstitial, and that the game screen opens only after more
 * time passes.
 */
package lib.module.flashcards

import ads.FullscreenAdController
import android.view.ViewGroup
import app.flashcards.binding.FlashCardsIntroBinding
import androidx.navigation.findNavController
import com.caldario.learnanewlanguage.AppDriver
import com.caldario.learnanewlanguage.R
import com.caldario.learnanewlanguage.ui.home.HomeSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The module as the app opens it: from home's flash-card card, over the real main activity, its ad host. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FlashCardsFromHomeTest {
    @Test
    fun homeCardOpensIntroWithTheNativeAdAndStartWaitsForTheInterstitial() {
        val home = HomeSupport.home()
        HomeSupport.click(home, R.id.flash_card)
        // AppDriver builds and runs the activity that the home click started. The cast fails if
        // that activity is not the flash-card one.
        val cards = AppDriver.start(HomeSupport.nextStarted()!!) as FlashCardsMainActivity
        // Two seconds of app time let the intro and its native ad load.
        AppDriver.run(2_000)
        val nav = cards.findNavController(FlashCardsIds.flash_cards_nav_host_fragment)
        assertEquals(FlashCardsIds.flash_cards_flashcardsintrofragment, nav.currentDestination?.id)
        val slot = cards.findViewById<ViewGroup>(FlashCardsIds.ad_layout)
        assertTrue("the native ad shows in the module's slot", slot.isShown && slot.childCount > 0)

        val start = cards.supportFragmentManager.findFragmentById(FlashCardsIds.flash_cards_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        FlashCardsIntroBinding.bind(start).btnStart.performClick()
        // Half a second after start, the interstitial is showing and navigation is still on the
        // intro.
        AppDriver.run(500)
        assertTrue("the interstitial shows", FullscreenAdController.isShowing)
        assertEquals(FlashCardsIds.flash_cards_flashcardsintrofragment, nav.currentDestination?.id)
        // A further 1.5 s lets navigation reach the game screen.
        AppDriver.run(1_500)
        assertEquals(FlashCardsIds.flash_cards_flashcardsgamefragment, nav.currentDestination?.id)
    }

}
