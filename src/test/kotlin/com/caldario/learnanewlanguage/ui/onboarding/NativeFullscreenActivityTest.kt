/*
 * Checks the full-screen native ad screen under Robolectric in one pass. The test starts the
 * activity with a notification-type extra and adds a red ad view, holding a red container, to the
 * ad host. It expects both backgrounds to be transparent, then clicks close and expects
 * MainActivity to be started with the same extra and the screen to be finishing.
 */
package com.caldario.learnanewlanguage.ui.onboarding

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.res.IdResources
import com.caldario.learnanewlanguage.R
import com.caldario.learnanewlanguage.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The full-screen native ad screen as its caller opens it: the ad shows without backgrounds, Close goes on to the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeFullscreenActivityTest {
    @Test
    fun adIsClearedAndCloseOpensMainWithTheExtras() {
        val start = Intent(org.robolectric.RuntimeEnvironment.getApplication(), NativeFullscreenActivity::class.java)
            .putExtra("from_notif_type", 1)
        val activity = Robolectric.buildActivity(NativeFullscreenActivity::class.java, start).setup().get()

        val ad = FrameLayout(activity).apply { setBackgroundColor(Color.RED) }
        // The container carries the id IdResources.ad_container. The checks follow addView with no
        // idling of the looper, so the backgrounds must already be cleared by the time addView
        // returns.
        val container = LinearLayout(activity).apply { id = IdResources.ad_container; setBackgroundColor(Color.RED) }
        ad.addView(container)
        activity.findViewById<ViewGroup>(R.id.native_ad_full).addView(ad)
        assertEquals(Color.TRANSPARENT, (ad.background as ColorDrawable).color)
        assertEquals(Color.TRANSPARENT, (container.background as ColorDrawable).color)

        activity.findViewById<android.view.View>(R.id.close).performClick()
        // The started intent is read from the activity's shadow, so it is the intent that the
        // close click itself started.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The default of 0 passed to getIntExtra makes the check fail if the extra value of 1 is
        // not carried over to MainActivity.
        assertEquals(1, next.getIntExtra("from_notif_type", 0))
        assertTrue(activity.isFinishing)
    }
}
