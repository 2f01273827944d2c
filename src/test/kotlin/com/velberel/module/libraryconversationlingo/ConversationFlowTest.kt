package com.velberel.module.libraryconversationlingo

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTextToSpeech
import com.caldario.learnanewlanguage.R as AppR

/**
 * The conversation module as a user reaches it: home, common words, a category, its conversation option, which
 * opens the category's conversation from the content server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ConversationFlowTest {
    @Test
    fun theCategorysConversationOptionOpensItsConversation() {
        val app = HomeSupport.app
        // The device is online: its network offers the internet, so the category's words are fetched.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val main = HomeSupport.home()
        HomeSupport.click(main, AppR.id.common_words, 6_000)
        val list = HomeSupport.shown<CategoryListFragment>(main)!!.requireView().findViewById<RecyclerView>(AppR.id.items)
        val greetings = (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> row.findViewById<TextView>(AppR.id.category_name)?.text?.toString() == "Saludos" }
        check(greetings.performClick())
        AppDriver.run(3_000)
        assertNotNull(HomeSupport.shown<CategoriesFragment>(main))

        HomeSupport.click(main, AppR.id.lats_practice, 1_000)
        val module = AppDriver.follow(main, quietMs = 2_000) as ConversationLingo
        assertEquals("1", module.categoryName)
        val first = (module.supportFragmentManager.findFragmentById(R.id.conversation_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as Fragment
        assertTrue(first is FirstFragment)
        val lines = first.requireView().findViewById<RecyclerView>(R.id.rv_conversation)
        repeat(200) { if ((lines.adapter?.itemCount ?: 0) == 0) AppDriver.run(50) }
        assertEquals(12, lines.adapter!!.itemCount)
        assertTrue(AppDriver.visibleTexts(module).contains("Good evening, do you have a table for two?"))
        // Play reads the first line aloud.
        check(first.requireView().findViewById<View>(R.id.btn_play).performClick())
        assertEquals("Good evening, do you have a table for two?", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }
}
