/*
 * Runs an onboarding pager and then hands off to the app's main activity. onCreate inflates the
 * shared layout and lets the subclass add views. It then wires the pager and back handling and
 * asks remote config whether onboarding should appear at all; if not, it leaves straight away.
 * When onboarding shows, it preloads an interstitial through the subclass's ad controller. The
 * load callback sets adsReady and replays onPageSelected so subclasses can reveal controls.
 * finishOnBoarding, guarded by the finishing flag, may show the interstitial before navigateToHome
 * starts the main activity with this activity's extras.
 */
package com.helper.ads.library.core.onboarding

import slider.Slider
import app.core.RemoteConfig as RemoteConfigHelper
import util.AdLoadState
import app.core.AndroidUtils
import mediation.MediationHelper
import tracking.AdTracker
import com.helper.ads.library.core.R
import databinding.OnBoardingBinding
import ads.AdController
import ads.InterstitialAdController
import app.notification.NotificationHelper

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.CoreSharedPreferences

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Base onboarding Activity.
 * Provides the standard layout, page navigation, the interstitial flow
 * and the launch mode check from remote config.
 * Subclasses only provide screen data.
 */
abstract class BaseOnBoardingActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate, so pager and addContainerView throw
     * UninitializedPropertyAccessException if used before setContentView has run.
     */
    private lateinit var binding: OnBoardingBinding

    /**
     * Set only by onAdsReady once the preload callback fires, and passed to every onPageSelected
     * replay.
     */
    private var adsReady = false
    /**
     * Never reset, so any finishOnBoarding call after the first, such as a double tap on a finish
     * button, does nothing.
     */
    private var finishing = false

    /**
     * A value of 0 means no tap window has started yet; paired with tapCount for the debug
     * gesture.
     */
    private var lastTapTime = 0L
    private var tapCount = 0

    /** Configured pages for the pager */
    protected val pagesProvider: Slider by lazy { createPagesConfig() }

    private val analytics by lazy { Firebase.analytics }

    /**
     * Obtained while the activity is constructed; onCreate invokes it with an empty callback 500
     * ms after creation.
     */
    private var stateListener: ((Boolean) -> Unit) -> Unit = NotificationHelper.registerPermissionRequest(this)

    /**
     * Side effects depend on the mode: "once" clears the first-open flag on every call, and
     * "daily" stores the time only when it returns true. Any unlisted mode shows onboarding.
     */
    private fun shouldShowOnBoarding(): Boolean {
        return when (RemoteConfigHelper.getString("on_boarding_launch_mode")) {
            "none" -> false
            "always" -> true
            "once" -> {
                // Defaults to true, so a fresh install shows onboarding; a null pref yields null,
                // which the check below treats as not first.
                val isFirst = CoreSharedPreferences.pref?.getBoolean(FIRST_OPEN_KEY, true)
                // Written before the result is used, so the next launch skips onboarding even if
                // the user quits midway.
                markFirstOpenShown()
                isFirst == true
            }
            "daily" -> {
                val lastOpenTime = CoreSharedPreferences.pref?.getLong(LAST_OPEN_TIME_KEY, 0L)
                val now = Calendar.getInstance().timeInMillis
                // A rolling 24-hour window of 86,400,000 ms: last shown at 09:00 yesterday and now
                // 08:59 gives 86,340,000, so it is skipped. The default of 0 always passes.
                if (now - lastOpenTime!! >= 24 * 60 * 60 * 1000) {
                    saveLastOpenTime(now)
                    true
                } else false
            }
            else -> true
        }
    }

    private fun markFirstOpenShown() {
        CoreSharedPreferences.pref?.edit()?.putBoolean(FIRST_OPEN_KEY, false)?.apply()
    }

    private fun saveLastOpenTime(time: Long) {
        CoreSharedPreferences.pref?.edit()?.putLong(LAST_OPEN_TIME_KEY, time)?.apply()
    }

    /** @return true once the interstitial has been preloaded; false otherwise */
    protected fun isAdsReady(): Boolean = adsReady

    /** @return the ViewPager2 for page navigation */
    protected val pager: ViewPager2 get() = binding.pager

    /**
     * Inflate a custom view into the front container.
     * @return the inflated binding of custom view
     */
    fun <B : ViewBinding> addContainerView(
        blockProvider: (LayoutInflater, ViewGroup?, Boolean) -> B
    ): B {
        // Because attachToParent is false, the returned root is added here explicitly; a generated
        // binding's inflate reference fits blockProvider.
        val frame = binding.containerFront
        val inflater = LayoutInflater.from(frame.context)
        val block = blockProvider.invoke(inflater, frame, false)
        frame.addView(block.root)
        return block
    }

    /** @return drawable resource for back button icon */
    open fun getBackButtonIcon(): Int = R.drawable.def_on_boarding_back

    /** @return true to skip interstitial on first session */
    open fun shouldSkipForFirstSession(): Boolean = false

    /** @return tracking prefix */
    open fun getAnalyticsPrefix(): String = "on_boarding"

    /** Called when interstitial ad has finished preloading. Override to toggle UI elements. */
    open fun onAdsPrepared() {}

    /** Called while the pager is being scrolled. */
    open fun onPageScrolled(position: Int, positionOffset: Float) {}

    /**
     * Called when a page becomes selected and when the screen is resumed.
     * @param nextPosition page index
     * @param isLast true if last page
     * @param isReady true if interstitial has been preloaded
     */
    open fun onPageSelected(nextPosition: Int, isLast: Boolean, isReady: Boolean) {}

    /** Called before the interstitial is requested, when the interstitial is enabled. */
    open fun onInterstitialRequested() {}

    /** @return ad manager for the onboarding interstitial */
    abstract fun createAdManager(): AdController?

    /** @return result activity class after onboarding */
    abstract fun getMainActivityClass(): Class<*>

    /**
     * @return placement name reported to the ad tracker.
     */
    abstract val placementName: String?

    abstract fun createPagesConfig(): Slider

    /**
     * Called after [setContentView]. Inflate container item by [addContainerView]
     */
    abstract fun setupViews()

    /**
     * Called once to leave onboarding and open the main activity.
     * @param showAds true to show the interstitial before leaving
     */
    protected fun finishOnBoarding(showAds: Boolean) {
        if (finishing) return
        finishing = true

        // Fetched from the subclass again on each call, separately from the controller used for
        // preloading.
        val adsManager = createAdManager()
        val analyticsPrefix = getAnalyticsPrefix()

        analytics.logEvent("${analyticsPrefix}_end", null)
        // One continuation shared by the skip path, the no-ad path and the ad manager, which runs
        // it after the ad flow.
        val action = Runnable { navigateToHome(this@BaseOnBoardingActivity) }

        // Preferences must be initialised before the first-session flag is read.
        CoreSharedPreferences.tryInit(this)
        // Returns before any AdTracker update, so this path records nothing about the
        // interstitial.
        if (shouldSkipForFirstSession() && CoreSharedPreferences.getIsFirstSession()) {
            action.run()
            return
        }
        if (showAds && adsManager != null) {
            // A controller of another type casts to null, and then no dismiss callback is set.
            val ad = adsManager.getAd(
                this, "on_boarding_inters_enabled", null, null) as? InterstitialAdController
            ad?.setDismissCallback {
                val enabled = RemoteConfigHelper.getBoolean("on_boarding_inters_enabled")
                // Counts as shown only if the preload finished and remote config still enables the
                // interstitial at dismissal.
                AdTracker.getInstance().setInterstitialShown(isAdsReady() && enabled)
            }
            adsManager.showAd(
                this, "on_boarding_inters_enabled",
                analyticsPrefix, action)
        } else {
            AdTracker.getInstance().setInterstitialShown(false)
            action.run()
        }
    }

    /**
     * The view parameter exists only to match the click-listener method reference; the button is
     * hidden on page 0.
     */
    private fun onBarBackClicked(view: View) {
        val currentItem = binding.pager.currentItem
        binding.pager.setCurrentItem(currentItem - 1, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged before the launch-mode check, so sessions that skip onboarding log both start and
        // end.
        analytics.logEvent("${getAnalyticsPrefix()}_start", null)
        val windowCompat = WindowCompat.getInsetsController(window, window.decorView)
        windowCompat.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Hides the bars on every insets pass, so bars swiped in transiently are hidden again on
        // the next dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, windowInsetsCompat ->
            windowCompat.hide(WindowInsetsCompat.Type.systemBars())
            ViewCompat.onApplyWindowInsets(view, windowInsetsCompat)
        }
        binding = OnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView so that addContainerView has a binding to inflate into.
        setupViews()

        binding.backButton.setImageResource(getBackButtonIcon())
        binding.backButton.setOnClickListener(this::onBarBackClicked)

        // The hidden tap gesture exists only in debuggable builds.
        if (AndroidUtils.isAppDebuggable(this)) {
            binding.mediationDebugger.setOnClickListener { onBackgroundTapped(this, it) }
            binding.mediationDebugger.setOnLongClickListener { onDebugLongClick(it) }
            binding.mediationDebugger.visibility = View.VISIBLE
        } else binding.mediationDebugger.visibility = View.GONE

        val viewPager = binding.pager
        viewPager.registerOnPageChangeCallback(pageChangeListener)
        viewPager.setPageTransformer(pageTransformer)
        // Keeps neighbouring pages bound so their animators exist when the transformer reports
        // scroll.
        viewPager.offscreenPageLimit = 1
        // Only swiping is toggled; tapping a page still advances through PageAdapter.
        viewPager.isUserInputEnabled = RemoteConfigHelper.getBoolean("on_boarding_user_input_enable")
        viewPager.adapter = pagesProvider.createAdapter()

        // Consumes back on every page, so back never closes the activity; on the first page it
        // only logs.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentIndex = binding.pager.currentItem
                if (currentIndex > 0) {
                    binding.pager.setCurrentItem(currentIndex - 1, true)
                } else analytics.logEvent("ON_BOARDING_BACK_PRESSED", null)
            }
        })

        // Check launch frequency
        if (!shouldShowOnBoarding()) {
            // The return skips the ad preload, the placement report and the delayed stateListener
            // call.
            finishOnBoarding(false)
            return
        }

        // Preload the onboarding interstitial
        val adsManager = createAdManager()
        if (adsManager != null) {
            // Let subclasses react before the interstitial is requested
            val onInterstitialReadyPrepare = RemoteConfigHelper.getBoolean("on_boarding_inters_enabled")
            // Remote config gates only this hook; loadAd below runs whenever a controller exists.
            if (onInterstitialReadyPrepare) onInterstitialRequested()
            adsManager.loadAd(
                this,
                this,
                "on_boarding_inters_enabled",
                { onAdsReady(this) })
        }

        // Report the placement name to the ad tracker.
        AdTracker.getInstance().setPlacement(placementName)

        // lifecycleScope is cancelled on destroy, so the listener never runs after the activity is
        // gone.
        lifecycleScope.launch {
            delay(500)
            ensureActive()
            stateListener.invoke { }
        }
    }

    override fun onDestroy() {
        // The same lazy instance was registered in onCreate, so this removes it.
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    /**
     * Replays the current page state, for example after returning from another activity.
     */
    override fun onResume() {
        super.onResume()
        val currentItem = binding.pager.currentItem
        onPageSelected(currentItem, pagesProvider.isLastPage(currentItem), isAdsReady())
    }

    /**
     * Lazy, so registration and unregistration share one callback object.
     */
    private val pageChangeListener by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                this@BaseOnBoardingActivity.onPageScrolled(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                // Logs one event per position, for example on_boarding_page_2.
                analytics.logEvent("${getAnalyticsPrefix()}_page_$position", null)
                // The back button is hidden on the first page, where there is nothing earlier to
                // go back to.
                binding.backButton.visibility = if (position > 0) View.VISIBLE else View.GONE
                this@BaseOnBoardingActivity.onPageSelected(position, pagesProvider.isLastPage(position), isAdsReady())
            }
        }
    }

    private val pageTransformer by lazy {
        ViewPager2.PageTransformer { page, position -> transformPage(page, position) }
    }

    // Forwards the page's scroll position to its view holder
    private fun transformPage(view: View, position: Float) {
        (view.parent as? RecyclerView)?.findContainingViewHolder(view)
            ?.let { it as? PageAdapter.PageViewHolder }
            ?.applyScrollProgress(position)
    }

    /**
     * The helpers take the activity explicitly and can still reach its private members.
     */
    companion object {
        private const val FIRST_OPEN_KEY = "FirstOpen"
        private const val LAST_OPEN_TIME_KEY = "LastOpenTime"
        /**
         * Length in milliseconds of the tap window used by onBackgroundTapped.
         */
        private const val TRIGGER_DELAY = 2000L

        private fun navigateToHome(activity: BaseOnBoardingActivity) {
            CoreSharedPreferences.also {
                it.tryInit(activity)
                it.updateFirstSessionShowMain()
            }
            Firebase.analytics.logEvent("home_page", null)
            val intent = Intent(activity, activity.getMainActivityClass())
            // Forwards launch extras so data sent to onboarding reaches the main activity.
            activity.intent.extras?.let { bundle -> intent.putExtras(bundle) }
            activity.startActivity(intent)
            // Finishing removes onboarding from the back stack.
            activity.finish()
        }

        /**
         * Replays onPageSelected with ready set to true so the current page can update without
         * waiting for a scroll.
         */
        private fun onAdsReady(activity: BaseOnBoardingActivity) {
            activity.adsReady = true
            activity.onAdsPrepared()
            val position = activity.binding.pager.currentItem
            activity.onPageSelected(position, activity.pagesProvider.isLastPage(position), activity.adsReady)
            AdLoadState.getInstance().setLoaded(true)
        }

        /**
         * The window opens at its first tap and later taps don't extend it. Taps 2 to 7 within
         * 2000 ms raise tapCount to 7, which exceeds 6 and opens the debugger, as does every
         * further tap in the window. A view without a ColorDrawable background ignores taps until
         * a long press sets one.
         */
        private fun onBackgroundTapped(activity: BaseOnBoardingActivity, view: View) {
            val background = view.background
            if (background !is ColorDrawable) return
            val now = Date().time
            if (activity.lastTapTime <= 0
                || now - TRIGGER_DELAY >= activity.lastTapTime) {

                activity.lastTapTime = now
                activity.tapCount = 1
            } else {
                activity.tapCount++
                val times = activity.tapCount
                if (times > 6) MediationHelper.getInstance().showMediationDebugger(view.context)
            }
        }

        /**
         * Returning true consumes the long press so no click also fires.
         */
        private fun onDebugLongClick(view: View): Boolean {
            view.background = ColorDrawable(Color.RED)
            return true
        }
    }
}
