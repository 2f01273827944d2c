/*
 * Runs a three-page onboarding slider on top of a base activity that supplies the pager, the
 * container and the ad hooks. setupViews inflates a foreground overlay: its next button moves the
 * pager forward and its go-to-app button finishes onboarding. onPageSelected sets which controls
 * show for each position, and onAdsPrepared swaps the loading indicator for the go-to-app button.
 * Only the second page is given callbacks: its items wrap into rows that shift in opposite
 * directions while the page slides. A funnel tracker, started before the base onCreate runs,
 * records ad requests and ad readiness.
 */
package com.caldario.learnanewlanguage.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.helper.ads.library.core.utils.FunnelTracker
import app.ui.binding.OnBoardingForegroundBinding
import app.ui.binding.LottieImageBinding as OnBoardingPage1Binding
import app.ui.binding.RecyclerListBinding as OnBoardingPage2Binding
import app.ui.binding.LinearRootBinding as OnBoardingPage3Binding
import com.caldario.learnanewlanguage.ui.main.MainActivity
import com.library.libraryapplovin.AppLovinAdManagerImpl
import dagger.hilt.android.AndroidEntryPoint
import onboarding.OnboardingAdapter
import app.res.LayoutResources
import slider.Page
import slider.Slider

@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity() {

    private lateinit var foreground: OnBoardingForegroundBinding

    /**
     * Stays null until onCreate assigns it, and every use goes through ?., so tracking calls do
     * nothing while it is unset.
     */
    private var funnelTracker: FunnelTracker? = null

    private fun onGoToAppClick(view: View) {
        finishOnBoarding(true)
    }

    private fun onNextClick(view: View) {
        pager.setCurrentItem(pager.currentItem + 1, true)
    }

    override fun setupViews() {
        foreground = addContainerView(OnBoardingForegroundBinding::inflate)

        foreground.goToApp.setOnClickListener(::onGoToAppClick)
        foreground.next.setOnClickListener(::onNextClick)
    }

    override fun createPagesConfig(): Slider {
        return Slider.create {
            setupSlider(this)
        }
    }

    private fun setupSlider(pagesScope: Slider.SliderScope) = with(pagesScope) {
        addPage(LayoutResources.on_boarding_page_1, OnBoardingPage1Binding::bind) {
            ignorePage1(this)
        }

        addPage(LayoutResources.on_boarding_page_2, OnBoardingPage2Binding::bind) {
            setupPage(this)
        }

        addPage(LayoutResources.on_boarding_page_3, OnBoardingPage3Binding::bind) {
            ignorePage3(this)
        }
    }

    private fun setupPage(pageScope: Page.PageScope<OnBoardingPage2Binding>) = with(pageScope) {
        onPageSliding(::applyParallax)
        onPageBind(::setupItems)
    }

    // Shifts alternate rows of items in opposite directions while the page slides
    private fun applyParallax(binding: OnBoardingPage2Binding, translationXRatio: Float) {
        // Example: a 1080 px root at ratio 0.4 gives 1080 * 0.4 * 0.5 = 216 px, so odd rows move
        // +216 and even rows move -216.
        val rowWidthPx = binding.root.width
        val coded = 0.5f
        val translationXPx = rowWidthPx * translationXRatio * coded

        // Children that share a top coordinate count as one row. groupBy keeps rows in the order
        // they first appear, so index counts rows in child order.
        binding.items.children
            .groupBy { it.top }
            .values
            .forEachIndexed { index, childrenInRow ->
                childrenInRow.forEach {
                    // For a positive ratio, the first row (index 0) moves left and the next row
                    // moves right, and the rows keep alternating.
                    if (index % 2 == 1) {
                        it.translationX = translationXPx
                    } else {
                        it.translationX = -translationXPx
                    }
                }
            }
    }

    private fun setupItems(binding: OnBoardingPage2Binding) {
        // Row direction with wrapping lets items flow across and break onto new lines, which gives
        // the per-row tops that applyParallax groups by.
        val layoutManager = FlexboxLayoutManager(binding.root.context, FlexDirection.ROW, FlexWrap.WRAP)
        binding.items.layoutManager = layoutManager

        // The lazy adapter is one instance, so every bind reuses it and submits the same static
        // item list again.
        adapter.submitList(OnboardingAdapter.OnboardingItem.items)
        binding.items.adapter = adapter
    }

    override fun getMainActivityClass(): Class<*> {
        return MainActivity::class.java
    }

    override fun onAdsPrepared() {
        foreground.loading.isVisible = false
        foreground.goToApp.isVisible = true

        // Records which page was showing when the ads became ready.
        funnelTracker?.trackAdReady(bundleOf("current_page" to pager.currentItem))
    }

    override val placementName: Nothing? = null

    private fun ignorePage1(page: Page.PageScope<OnBoardingPage1Binding>) {}

    private fun ignorePage3(page: Page.PageScope<OnBoardingPage3Binding>) {}


    /**
     * The loading indicator returns on every page but the last, even after onAdsPrepared has
     * hidden it. goToApp shows only on the last page.
     */
    override fun onPageSelected(position: Int, isFirst: Boolean, isLast: Boolean) {
        foreground.goToContainer.isVisible = isFirst
        foreground.next.isVisible = !isFirst
        foreground.goToApp.isVisible = isLast
        foreground.loading.isVisible = !isLast
    }

    private val adapter: OnboardingAdapter by lazy { OnboardingAdapter() }

    override fun onInterstitialRequested() {
        funnelTracker?.triggerTrackAdRequest()
    }

    override fun createAdManager(): AppLovinAdManagerImpl {
        return AppLovinAdManagerImpl("app_lovin_interstitial_id")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val type = FunnelTracker.FunnelType.ON_BOARDING
        funnelTracker = type.startTracker(this)
        // The tracker is assigned first, so it is already set during anything the base onCreate
        // runs.
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume and needs setupViews to have inflated foreground beforehand.
        foreground.pageIndicator.setViewPager2(pager)
    }
}
