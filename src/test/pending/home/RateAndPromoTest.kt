package com.caldario.learnanewlanguage.ui.home

import android.content.Intent
import android.widget.RatingBar
import app.resource.ids.RateDialogFragment
import com.caldario.learnanewlanguage.AppDriver
import com.caldario.learnanewlanguage.R
import com.caldario.learnanewlanguage.ui.category.CategoryListFragment
import com.caldario.learnanewlanguage.ui.home.HomeSupport.click
import com.caldario.learnanewlanguage.ui.home.HomeSupport.home
import com.caldario.learnanewlanguage.ui.home.HomeSupport.nextStarted
import com.caldario.learnanewlanguage.ui.home.HomeSupport.shown
import com.helper.ads.library.core.utils.CoreSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rate flow and the practice promo, from the real main activity, and the rules under them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class RateAndPromoTest {
    private fun rateFromSettings(stars: Int): android.app.Activity {
        val activity = home()
        click(activity, R.id.settings)
        click(activity, R.id.rate_btn)
        val dialog = shown<RateDialogFragment>(activity)!!
        dialog.requireView().findViewById<RatingBar>(R.id.ratingBar).rating = stars.toFloat()
        click(activity, R.id.button, 500)
        return activity
    }

    @Test
    fun ratingAtTheThresholdLeadsToTheStore() {
        val activity = rateFromSettings(4)
        assertTrue(shown<RateDialogFragment>(activity)!!.requireView().findViewById<android.view.View>(R.id.play_store_container).isShown)
        click(activity, R.id.btn_go, 500)
        val store = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.data.toString().endsWith("details?id=" + activity.packageName))
        assertNull(shown<RateDialogFragment>(activity))
    }

    @Test
    fun promoTryNowOpensItsPageAndCountsTheShow() {
        val activity = home(promoShows = 0)
        assertNotNull(shown<MonetDialogFragment>(activity))
        click(activity, R.id.next, 1_000)
        click(activity, R.id.try_now, 8_000)
        assertNull(shown<MonetDialogFragment>(activity))
        assertEquals(1, CoreSharedPreferences.pref!!.getInt("learnanewlanguage.monet.showed_count", 0))
        assertNotNull(shown<CategoryListFragment>(activity))
    }

    @Test
    fun promoShowsItsThirdPageLastThenNoMore() {
        val activity = home(promoShows = 2)
        val promo = shown<MonetDialogFragment>(activity)!!
        assertEquals(activity.getString(R.string.monet_3_title),
            promo.requireView().findViewById<android.widget.TextView>(R.id.title).text.toString())
        click(activity, R.id.next, 1_000)
        click(activity, R.id.home, 4_000)
        assertEquals(3, CoreSharedPreferences.pref!!.getInt("learnanewlanguage.monet.showed_count", 0))
        MonetDialogFragment.show(activity)
        AppDriver.run(500)
        assertNull(shown<MonetDialogFragment>(activity))
    }
}
