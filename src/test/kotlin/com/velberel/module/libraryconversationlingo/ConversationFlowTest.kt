package com.velberel.module.libraryconversationlingo

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.caldario.learnanewlanguage.AppDriver
import com.caldario.learnanewlanguage.ui.category.CategoriesFragment
import com.caldario.learnanewlanguage.ui.category.CategoryListFragment
import com.caldario.learnanewlanguage.ui.home.HomeSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTextToSpeech
import com.caldario.learnanewlanguage.R as AppR

/**
 * The conversation module as a user reaches it: home, common words, a category, its conversation option, which
 * opens the category's conversation from the content server stand-in; listening to it, the prompt at its end and
 * role-play. Robolectric's text-to-speech is the device's engine: it reports each line done at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ConversationFlowTest {
    @Test
    fun theCategorysConversationIsHeardThenPlayedInRoles() {
        val app = HomeSupport.app
        // The device is online: its network offers the internet, so the category's words are fetched.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val main = HomeSupport.home()
        HomeSupport.click(main, AppR.id.common_words, 6_000)
        val categories = HomeSupport.shown<CategoryListFragment>(main)!!.requireView().findViewById<RecyclerView>(AppR.id.items)
        val greetings = (0 until categories.childCount).map { categories.getChildAt(it) }
            .first { row -> row.findViewById<TextView>(AppR.id.category_name)?.text?.toString() == "Saludos" }
        check(greetings.performClick())
        AppDriver.run(3_000)
        assertNotNull(HomeSupport.shown<CategoriesFragment>(main))

        HomeSupport.click(main, AppR.id.lats_practice, 1_000)
        val module = AppDriver.follow(main, quietMs = 2_000) as ConversationLingo
        assertEquals("1", module.categoryName)
        fun screen() = (module.supportFragmentManager.findFragmentById(R.id.conversation_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)
        fun imageOf(id: Int) = shadowOf(view<ImageView>(id).drawable).createdFromResId
        assertTrue(screen() is FirstFragment)
        val list = view<RecyclerView>(R.id.rv_conversation)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(12, list.adapter!!.itemCount)
        assertTrue(AppDriver.visibleTexts(module).contains("Good evening, do you have a table for two?"))

        // The device's engine starts without the English voices: the module offers their download.
        val listening = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        listening.onInitListener.onInit(TextToSpeech.SUCCESS)
        AppDriver.run(250)
        assertEquals(View.VISIBLE, view<View>(R.id.btn_download_voice).visibility)
        check(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick())
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, HomeSupport.nextStarted()!!.action)

        // Play reads the lines aloud one after another; at the end the way on to role-play shows.
        check(view<View>(R.id.btn_play).performClick())
        assertEquals("Good evening, do you have a table for two?", listening.lastSpokenText)
        assertEquals(R.drawable.btn_pause, imageOf(R.id.btn_play))
        val lines = module.items.map { it.message }
        until { listening.spokenTextList.size == 12 && view<View>(R.id.btn_more).isShown }
        assertEquals(lines, listening.spokenTextList)
        assertEquals(R.drawable.btn_replay, imageOf(R.id.btn_play))

        // The upgrade prompt (no premium check stands behind it) leads to role-play.
        HomeSupport.click(module, R.id.btn_more, 250)
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        check(prompt.findViewById<View>(R.id.btn_try_now).performClick())
        until { screen() is SecondFragment }
        assertEquals(12, view<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)

        // The learner takes the woman's part: the first line is the learner's own, and paused there the partner
        // waits; resumed, the partner speaks the man's lines in the male voice, the learner's turns between them.
        val partner = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        HomeSupport.click(module, R.id.img_female, 0)
        HomeSupport.click(module, R.id.btn_start, 0)
        assertEquals(View.VISIBLE, module.genderImage!!.visibility)
        HomeSupport.click(module, R.id.btn_play_pause, 5_000)
        assertTrue(partner.spokenTextList.isEmpty())
        HomeSupport.click(module, R.id.btn_play_pause, 0)
        until { partner.spokenTextList.isNotEmpty() }
        assertEquals(lines[1] to "en-US-language", partner.lastSpokenText to partner.currentVoice?.name)
        until { ShadowDialog.getLatestDialog().let { it.isShowing && it.findViewById<View>(R.id.btn_home) != null } }
        assertEquals(lines.filterIndexed { i, _ -> i % 2 == 1 }, partner.spokenTextList)
        check(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_home).performClick())
        until { screen() is FirstFragment }
        assertEquals(View.GONE, module.genderImage!!.visibility)
    }

    /** Lets the app run until [done] holds, for at most a minute of real time. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            AppDriver.run(250)
        }
    }
}
