/*
 * Hosts a ViewPager2 that shows one page for each configured tutorial page, plus one extra page
 * after them. It also maps native ad size types to sized providers. The config is fetched lazily
 * once, and both pageCount and the adapter report pages.size + 1 from it. The user cannot swipe
 * between pages. Back moves one page left, or on the first page only logs an event.
 */
package com.telbelio.helper.library.tutorial

import adconfig.NativeAdSizeProviders
import ads.NativeAdSize.NativeAdSizeType
import ads.NativeAdSize
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsExtensions
import com.google.firebase.Firebase
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds
import com.helper.ads.library.core.ui.BaseTutorialActivity
import tutorial.model.TutorialConfig

/**
 * Tutorial screen whose pages come from [getTutorialConfig]; the page after the last
 * configured one leads into the app.
 */
abstract class TutorialActivityTelbeLio : BaseTutorialActivity() {

    abstract fun getTutorialConfig(): TutorialConfig

    /**
     * Lazy, so this activity's own calls fetch the config once, on first use. TutorialPageFragment
     * calls getTutorialConfig directly, so the config can be built again there.
     */
    private val configLazy = lazy { getTutorialConfig() }
    private val config: TutorialConfig
        get() = configLazy.value

    /**
     * Example: 3 configured pages give 4, where index 3 is the extra page that follows them.
     */
    final override val pageCount: Int
        get() = config.pages.size + 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pager = findViewById<ViewPager2>(ViewIds.view_pager)
        pager.adapter = TutorialPagerAdapter(supportFragmentManager, lifecycle)
        // Swiping is off, so the page changes only when code sets currentItem, as onBackPressed
        // does.
        pager.isUserInputEnabled = false
    }

    override fun createContentView(layoutInflater: LayoutInflater): View {
        return layoutInflater.inflate(LayoutIds.telbelio_activity_tutorial, null, false)
    }

    /**
     * Each provider call returns something that the trailing () invokes at once to build the
     * NativeAdSize.
     */
    final override fun getNativeAdSize(type: NativeAdSizeType): NativeAdSize {
        return when (type) {
            NativeAdSizeType.NATIVE_BANNER -> NativeAdSizeProviders.nativeBanner()()
            NativeAdSizeType.NATIVE_BANNER_LARGE -> NativeAdSizeProviders.nativeBannerLarge()()
            NativeAdSizeType.NATIVE_LARGE -> NativeAdSizeProviders.nativeLarge()()
        }
    }

    inner class TutorialPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(
        fragmentManager, lifecycle
    ) {
        override fun createFragment(position: Int): Fragment {
            val pageCount = config.pages.size
            // Only the index equal to pages.size, one past the last configured page, gets
            // TutorialPageFragment. Indices 0 to size-1 get TutorialPageFragment2.
            return if (position == pageCount)
                TutorialPageFragment.newInstance(position)
            else TutorialPageFragment2.FACTORY.newInstance(position)
        }

        /**
         * Kept equal to pageCount, so the pager and the base class agree on the number of pages.
         */
        override fun getItemCount(): Int = config.pages.size + 1
    }

    fun setStatusBarColor2(hexColor: String) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        val color = Color.parseColor(hexColor)
        window.statusBarColor = color
    }

    /**
     * super is not called, so back never closes this screen from here. It moves back one page, or
     * on page 0 only logs TUTORIAL_BACK_PRESSED.
     */
    override fun onBackPressed() {
        val pager = findViewById<ViewPager2>(ViewIds.view_pager)
        val currentItem = pager.currentItem
        if (currentItem > 0) {
            pager.currentItem = currentItem - 1
        } else {
            AnalyticsExtensions.getAnalytics(Firebase).logEvent("TUTORIAL_BACK_PRESSED", null)
        }
    }
}
