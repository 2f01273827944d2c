/*
 * Shows the page that follows the configured tutorial pages. It fills in app info from the
 * activity's config, then swaps a loading animation for a go-to-app button once the interstitial
 * step hands back control, or at once if there is no interstitial. Backgrounds and button styles
 * come from 1-based remote-config design codes that index two matching drawable lists. A native ad
 * is requested in onViewCreated, and requested again by a pager callback whenever scrolling
 * settles on this page. The callback is registered on the activity's pager in onViewCreated and
 * removed in onDestroyView. Clicking the button lets the activity proceed.
 */
package com.telbelio.helper.library.tutorial

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.core.AndroidUtils
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import app.resource.ids.DrawableRes
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds
import com.airbnb.lottie.LottieAnimationView
import kotlin.math.roundToInt

class TutorialPageFragment : Fragment() {
    /**
     * One instance per fragment, so the same object that was registered can be unregistered in
     * onDestroyView.
     */
    private val pageChangeListener = PageChangeListener()
    /**
     * Stays null until onViewCreated reads the arguments. The callback returns early while it is
     * null.
     */
    private var position: Int? = null
    /**
     * The activity's pager. It is set in onViewCreated before the callback is registered, and
     * onDestroyView reads it.
     */
    private lateinit var viewPager: ViewPager2

    // Loads the native ad once the pager has settled on this page.
    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // Acts only once a scroll or programmatic move has finished, and only if the pager
            // rests on this fragment's page.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                val pagePosition = position ?: return
                val viewPager = this@TutorialPageFragment.viewPager
                if (pagePosition == viewPager.currentItem) {
                    val view = view ?: return
                    val nativeParent = view.findViewById<LinearLayout>(ViewIds.native_big_layout)
                    val activity = activity
                    if (AndroidUtils.isActivityAlive(activity)
                        && activity is TutorialActivityTelbeLio) {
                        val nativeAdInfo = activity.getNativeAdFor(pagePosition)
                        if (nativeAdInfo != null) {
                            // The design code is 1-based. An unset code reads as 0 from remote
                            // config and becomes -1, which fails the indices check below.
                            val nativeEntry = Firebase.remoteConfig.getLong("tutorial_background_design_code").toInt() - 1
                            val (adLoader, nativeSize) = nativeAdInfo
                            adLoader.loadNativeAd(activity, nativeParent, nativeSize, "tutorial_native_enabled") { navAd ->
                                navAd.setCornerRadius(12f)
                                navAd.setButtonCornerRadius(12f)
                                val actionButtonColor = AndroidUtils.parseColorOrNull("tutorial_native_action_button_color")
                                // A drawable is used only when no colour is configured and the
                                // design index is valid. Otherwise setButtonColor gets the parsed
                                // colour, which is null when none was configured.
                                if (actionButtonColor == null && nativeEntry in buttonResIds.indices) {
                                    val actionDrawable = ResourcesCompat.getDrawable(
                                        activity.resources, buttonResIds[nativeEntry], null
                                    )
                                    navAd.setButtonBackground(actionDrawable)
                                } else {
                                    navAd.setButtonColor(actionButtonColor)
                                }
                                navAd.setTextColor(activity.getNativeTextColor())
                                navAd.setButtonTextColor(activity.getNativeButtonTextColor())
                            }

                            // Sizes the container right after the request is made, without waiting
                            // for the callback. The height is in dp converted to pixels: for
                            // example, 120 dp at density 2.0 gives 240 px.
                            val layoutParams = nativeParent.layoutParams
                            layoutParams.height = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, nativeSize.height.toFloat(),
                                activity.resources.displayMetrics
                            ).roundToInt()
                            nativeParent.layoutParams = layoutParams
                        }
                    }
                }
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {}
    }

    companion object {
        /**
         * Indexed by design code minus one. It is parallel to buttonResIds, and both hold 16
         * entries, so index i picks a matching top background and button.
         */
        private val topBackgroundResIds = listOf(
                DrawableRes.telbelio_lar_bg_top_black_1,
                DrawableRes.telbelio_lar_bg_top_blue_1,
                DrawableRes.telbelio_lar_bg_top_brown_1,
                DrawableRes.telbelio_lar_bg_top_green_1,
                DrawableRes.telbelio_lar_bg_top_grey_1,
                DrawableRes.telbelio_lar_bg_top_orange_1,
                DrawableRes.telbelio_lar_bg_top_pink_1,
                DrawableRes.telbelio_lar_bg_top_purple_1,
                DrawableRes.telbelio_lar_bg_top_red_1,
                DrawableRes.telbelio_lar_bg_top_turquoise_1,
                DrawableRes.telbelio_lar_bg_top_yellow_1,
                DrawableRes.telbelio_lar_bg_top_lightblue_1,
                DrawableRes.telbelio_lar_bg_top_lightgreen_1,
                DrawableRes.telbelio_lar_bg_top_navyblue_1,
                DrawableRes.telbelio_lar_bg_top_navybrown_1,
                DrawableRes.telbelio_lar_bg_top_navypurple_1,
            )

        /**
         * Must stay the same length as topBackgroundResIds, because onViewCreated checks indices
         * on that list before indexing this one.
         */
        val buttonResIds = listOf(
                DrawableRes.telbelio_lar_btn_black,
                DrawableRes.telbelio_lar_btn_blue,
                DrawableRes.telbelio_lar_btn_brown,
                DrawableRes.telbelio_lar_btn_green,
                DrawableRes.telbelio_lar_btn_grey,
                DrawableRes.telbelio_lar_btn_orange,
                DrawableRes.telbelio_lar_btn_pink,
                DrawableRes.telbelio_lar_btn_purple,
                DrawableRes.telbelio_lar_btn_red,
                DrawableRes.telbelio_lar_btn_turquoise,
                DrawableRes.telbelio_lar_btn_yellow,
                DrawableRes.telbelio_lar_btn_lightblue,
                DrawableRes.telbelio_lar_btn_lightgreen,
                DrawableRes.telbelio_lar_btn_navyblue,
                DrawableRes.telbelio_lar_btn_navybrown,
                DrawableRes.telbelio_lar_btn_navypurple,
            )

        /**
         * Stores the pager position in the arguments, which the framework restores on recreation.
         * onViewCreated reads it back.
         */
        fun newInstance(position: Int): TutorialPageFragment {
            return TutorialPageFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                }
            }
        }

        /**
         * INVISIBLE, rather than GONE, keeps the animation's layout space, so the button appears
         * in place without moving the layout.
         */
        private fun hideAnimationShowButton(animationView: LottieAnimationView, goToAppButton: Button) {
            animationView.cancelAnimation()
            animationView.visibility = View.INVISIBLE
            goToAppButton.visibility = View.VISIBLE
        }

        /**
         * Removing the listener and hiding the clicked view make the click act once. The flag is
         * set only if the activity is still alive and is a TutorialActivityTelbeLio.
         */
        private fun onGoToAppClicked(button: Button, fragment: TutorialPageFragment, clickedView: View) {
            button.setOnClickListener(null)
            clickedView.visibility = View.GONE
            val activity = fragment.activity
            if (AndroidUtils.isActivityAlive(activity)) {
                (activity as? TutorialActivityTelbeLio)?.setCanProceed(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.telbelio_fragment_third, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to 0 when there are no arguments or the key is missing.
        position = arguments?.getInt("position", 0) ?: 0
        val imgLauncher = view.findViewById<ImageView>(ViewIds.img_launcher)
        val txtTitle = view.findViewById<TextView>(ViewIds.txt_title)
        val txtSubtitle = view.findViewById<TextView>(ViewIds.txt_subtitle)
        val txtAppName = view.findViewById<TextView>(ViewIds.txt_app_name)
        val animationView = view.findViewById<LottieAnimationView>(ViewIds.animationView)
        val goToAppButton = view.findViewById<Button>(ViewIds.btn_go_to_app)
        goToAppButton.setOnClickListener { clickedView -> onGoToAppClicked(goToAppButton, this, clickedView) }

        val imgBg = view.findViewById<ImageView>(ViewIds.img_1)
        // Looked up in the activity rather than in this view, because this fragment is one of that
        // pager's pages.
        val viewPager = requireActivity().findViewById<ViewPager2>(ViewIds.view_pager)
        this@TutorialPageFragment.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(pageChangeListener)
        // Calls getTutorialConfig again instead of using the activity's lazy copy. Nothing is
        // filled if the cast fails or appInfo is null.
        val config = (requireActivity() as? TutorialActivityTelbeLio)?.getTutorialConfig()
        val appInfo = config?.appInfo
        if (appInfo != null) {
            imgLauncher.setImageResource(appInfo.iconRes)
            imgBg.setImageResource(appInfo.backgroundRes)
            txtTitle.text = appInfo.title
            txtSubtitle.text = appInfo.subtitle
            txtAppName.text = appInfo.appName
        }

        activity?.let { activity ->
            if (AndroidUtils.isActivityAlive(activity) && activity is TutorialActivityTelbeLio) {
                val adLoader = activity.interstitialAd
                // The button appears only through this runnable. It runs at once when there is no
                // interstitial loader; otherwise it is passed to showInterstitial.
                val runnable = Runnable {
                    hideAnimationShowButton(animationView, goToAppButton)
                }
                if (adLoader == null) {
                    runnable.run()
                } else {
                    adLoader.showInterstitial(
                        activity, activity,
                        "tutorial_inters_enabled", runnable
                    )
                }
            }
        }

        val remoteConfig = Firebase.remoteConfig
        // Example: design code 3 gives index 2, which selects the brown background and button.
        val topEntry = remoteConfig.getLong("tutorial_background_design_code").toInt() - 1
        // The button style falls back to the next-button code, then to the page design code.
        val bottomEntry = (remoteConfig.getLong("tutorial_go_to_app_button_code").toInt()
            .takeIf { it != 0 } ?: remoteConfig.getLong("tutorial_btn_next_background_code").toInt()
            .takeIf { it != 0 } ?: remoteConfig.getLong("tutorial_background_design_code").toInt()) - 1

        val topResIds = topBackgroundResIds
        // An out-of-range code, including an unset one (0 becomes -1), leaves the layout's own
        // background and button.
        if (topEntry in topResIds.indices) {
            view.findViewById<ImageView>(ViewIds.img_tutorial_page_last_bg).setImageResource(topResIds[topEntry])
            goToAppButton.setBackgroundResource(buttonResIds[topEntry])
        }

        // A valid bottom code overrides the button set above. For example, go-to-app code 0,
        // next-button code 5 and design code 2 give bottomEntry 4 (orange) over topEntry 1 (blue).
        if (bottomEntry in topResIds.indices) {
            goToAppButton.setBackgroundResource(buttonResIds[bottomEntry])
        }

        val nativeParent = view.findViewById<LinearLayout>(ViewIds.native_big_layout)
        val activity = activity
        // Same native request as the pager callback, made at once here. Both can run for this
        // page.
        if (AndroidUtils.isActivityAlive(activity) && activity is TutorialActivityTelbeLio) {
            val pagePosition = position ?: return
            val nativeAdInfo = activity.getNativeAdFor(pagePosition)
            if (nativeAdInfo != null) {
                val (adLoader, nativeSize) = nativeAdInfo
                adLoader.loadNativeAd(activity, nativeParent, nativeSize, "tutorial_native_enabled") { navAd ->
                    navAd.setCornerRadius(12f)
                    navAd.setButtonCornerRadius(12f)
                    val actionButtonColor = AndroidUtils.parseColorOrNull("tutorial_native_action_button_color")
                    // Uses topEntry, the design index, not bottomEntry, matching the callback's
                    // choice.
                    if (actionButtonColor == null && topEntry in buttonResIds.indices) {
                        val actionDrawable = ResourcesCompat.getDrawable(
                            activity.resources, buttonResIds[topEntry], null
                        )
                        navAd.setButtonBackground(actionDrawable)
                    } else {
                        navAd.setButtonColor(actionButtonColor)
                    }
                    navAd.setTextColor(activity.getNativeTextColor())
                    navAd.setButtonTextColor(activity.getNativeButtonTextColor())
                }

                val layoutParams = nativeParent.layoutParams
                layoutParams.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, nativeSize.height.toFloat(), activity.resources.displayMetrics
                ).roundToInt()
                nativeParent.layoutParams = layoutParams
            }
        }
    }

    /**
     * Unregisters before super so the shared pager stops calling a listener whose view is being
     * destroyed.
     */
    override fun onDestroyView() {
        viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroyView()
    }
}
