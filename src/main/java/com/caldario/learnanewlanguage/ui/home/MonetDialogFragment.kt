/*
 * Shows a paged promotional dialog over the home activity and reports which page it ended on. The
 * static show either opens the dialog, picking the page from a count in shared preferences and
 * blurring the activity on API 31 and up, or posts a "home" result at once. setResultListener
 * turns the posted Bundle back into a MonetPage or null and removes the blur. Inside the dialog,
 * next or skip slides to the second description while an interstitial load runs; its callback
 * reveals the buttons. Try now or home shows an ad, then saves the next count, posts the result
 * and dismisses.
 */
package com.caldario.learnanewlanguage.ui.home

import android.app.Activity
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import app.core.isActivityAlive
import app.core.RemoteConfig as TutorialFlags
import app.res.AnimationResources
import app.res.DrawableIds
import app.res.StringResources
import app.ui.binding.AppLovinMonetDialogBinding
import app.ui2.AnimationCallbacks
import app.ui2.applyAnimationListener
import ads.Interstitial
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.library.libraryapplovin.AppLovinInterstitial

internal class MonetDialogFragment : HomeActivityBase() {

    companion object {
        private const val EXTRA_PAGE_TYPE = "learnanewlanguage.monet.page_type"
        /**
         * finishWithResult writes the page index + 1 here, so the stored value is also the index
         * of the next page to show.
         */
        private const val PREF_KEY = "learnanewlanguage.monet.showed_count"
        /**
         * show, finishWithResult and setResultListener must all use this key on the activity's
         * support fragment manager for the result to reach the listener.
         */
        private const val REQUEST_KEY = "learnanewlanguage.monet_result"
        /**
         * These are remote flag names. show opens the dialog only when at least one of them is
         * enabled, and they also select the ad placement.
         */
        private const val TUTORIAL_START_HOME = "tutorial_start_home"
        private const val TUTORIAL_START_INTERS = "tutorial_start_inters"

        /**
         * Registers a one-shot listener. On a result it removes the blur and drops both the stored
         * result and the listener. It then reports null for a home result or an unknown page, and
         * otherwise the page decoded from its index. It uses fragment.viewLifecycleOwner, so it
         * must be called while the fragment has a view, and the registration ends with that view.
         */
        fun setResultListener(
            fragment: Fragment,
            onDataReceived: (MonetPage?) -> Unit,
        ) {
            val activity = fragment.activity ?: return
            activity.supportFragmentManager.setFragmentResultListener(
                REQUEST_KEY,
                fragment.viewLifecycleOwner,
            ) { key, result ->
                if (key == REQUEST_KEY) {
                    // Remove the blur applied while the dialog was shown
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        activity.window.decorView.setRenderEffect(null)
                    }

                    activity.supportFragmentManager.clearFragmentResult(REQUEST_KEY)
                    activity.supportFragmentManager.clearFragmentResultListener(REQUEST_KEY)
                    val isHome = result.getBoolean("home", false)

                    val pageType = if (!isHome) {
                        // This mapping mirrors the MonetPage declaration order, because
                        // finishWithResult sends page.ordinal. A missing key (-1) or any other
                        // value gives null.
                        when (result.getInt("page", -1)) {
                            0 -> MonetPage.SPEAK_FLUENTLY
                            1 -> MonetPage.FAST_REPEAT
                            2 -> MonetPage.FLASH_CARDS
                            else -> null
                        }
                    } else {
                        null
                    }

                    onDataReceived.invoke(pageType)
                }
            }
        }

        /**
         * If the dialog is skipped, a home result is still posted so a registered listener hears
         * back. Example: with a stored count of 0 the first page opens. Finishing it writes 1, so
         * the next call opens FAST_REPEAT. Once 3 is stored, the 0..2 check fails and home is
         * posted instead.
         */
        fun show(activity: FragmentActivity) {
            if (!TutorialFlags.isEnabled(TUTORIAL_START_HOME) &&
                !TutorialFlags.isEnabled(TUTORIAL_START_INTERS)
            ) {
                activity.supportFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf("home" to true))
                return
            }

            CoreSharedPreferences.tryInit(activity)
            val pref = CoreSharedPreferences.pref
            // A null preferences object reads as 0, which opens the first page.
            val showed = pref?.getInt(PREF_KEY, 0) ?: 0
            if (showed in 0..2) {
                MonetDialogFragment().apply {
                    // The stored count becomes the page index that getMonetPage reads back.
                    arguments = bundleOf(EXTRA_PAGE_TYPE to showed)
                }.show(activity.supportFragmentManager, "monet_dialog")

                // Blur the activity behind the dialog
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Converts 28dp to pixels for the current density, for example 56 px at
                    // density 2.0. The same radius is used on both axes.
                    val radius = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        28f,
                        activity.resources.displayMetrics,
                    )

                    activity.window.decorView.setRenderEffect(
                        RenderEffect.createBlurEffect(
                            radius,
                            radius,
                            Shader.TileMode.MIRROR,
                        ),
                    )
                }
            } else {
                activity.supportFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf("home" to true))
            }
        }
    }

    /**
     * Declaration order matters: ordinals 0..2 are sent in the result and decoded by both
     * setResultListener and getMonetPage.
     */
    enum class MonetPage(
        @param:DrawableRes val iconRes: Int,
        @param:DrawableRes val backgroundRes: Int,
        @param:DrawableRes val buttonBackgroundRes: Int,
        @param:StringRes val titleRes: Int,
        @param:StringRes val description1Res: Int,
        @param:StringRes val description2Res: Int,
    ) {
        SPEAK_FLUENTLY(
            DrawableIds.img_monet_blue,
            DrawableIds.img_bg_monet_blue,
            DrawableIds.bg_monet_button_blue,
            StringResources.monet_1_title,
            StringResources.monet_1_desc_1,
            StringResources.monet_1_desc_2,
        ),
        FAST_REPEAT(
            DrawableIds.img_monet_orange,
            DrawableIds.img_bg_monet_orange,
            DrawableIds.bg_monet_button_orange,
            StringResources.monet_2_title,
            StringResources.monet_2_desc_1,
            StringResources.monet_2_desc_2,
        ),
        FLASH_CARDS(
            DrawableIds.img_monet_purple,
            DrawableIds.img_bg_monet_purple,
            DrawableIds.bg_monet_button_purple,
            StringResources.monet_3_title,
            StringResources.monet_3_desc_1,
            StringResources.monet_3_desc_2,
        ),
    }

    /**
     * This is non-null only between onCreateView and onDestroyView. Callbacks that arrive outside
     * that window find it null and do nothing.
     */
    private var binding: AppLovinMonetDialogBinding? = null

    /**
     * Falls back to SPEAK_FLUENTLY when arguments or the key are missing (getInt then yields 0)
     * and for any index outside 1..2.
     */
    private fun getMonetPage(): MonetPage =
        when (arguments?.getInt(EXTRA_PAGE_TYPE) ?: 0) {
            1 -> MonetPage.FAST_REPEAT
            2 -> MonetPage.FLASH_CARDS
            else -> MonetPage.SPEAK_FLUENTLY
        }

    /**
     * Runs when the interstitial load reports back. Home is shown here only if the user has
     * already left the first description, which hid skip. Otherwise animateToDescription shows it
     * later, because tryNow is visible by then. Either way, home appears once both events have
     * happened, in whichever order.
     */
    private fun showResultState() {
        val binding = binding ?: return

        binding.loading.visibility = View.GONE
        binding.tryNow.visibility = View.VISIBLE

        if (binding.skip.visibility == View.VISIBLE) {
            binding.home.visibility = View.GONE
        } else {
            binding.home.visibility = View.VISIBLE
        }
    }

    /**
     * Both next and skip call this, and both are hidden here, so the transition runs once. The
     * loading container appears while desc slides out to the left and desc2 slides in from the
     * right.
     */
    private fun animateToDescription(view: View) {
        val slideInAnim = AnimationUtils.loadAnimation(view.context, AnimationResources.animation_slide_in_right)
        val slideOutAnim = AnimationUtils.loadAnimation(view.context, AnimationResources.animation_slide_out_left).apply {
            applyAnimationListener(::setupSlideOutListener)
        }

        binding?.let { binding ->
            binding.next.visibility = View.GONE
            binding.loadingContainer.visibility = View.VISIBLE
            binding.skip.visibility = View.GONE

            if (binding.tryNow.visibility == View.VISIBLE) {
                binding.home.visibility = View.VISIBLE
            } else {
                binding.home.visibility = View.GONE
            }

            binding.desc.visibility = View.VISIBLE
            binding.desc2.visibility = View.VISIBLE

            binding.desc2.translationX = binding.desc2.width.toFloat()

            binding.desc.startAnimation(slideOutAnim)
            binding.desc2.startAnimation(slideInAnim)
        }
    }

    private fun setupSlideOutListener(builder: AnimationCallbacks.Builder) {
        builder.setOnEnd { animation ->
            hideDescriptionOnEnd(animation)
        }
    }

    /**
     * Hides desc once its slide-out ends, leaving only desc2 on screen.
     */
    private fun hideDescriptionOnEnd(animation: Animation?) {
        binding?.desc?.visibility = View.GONE
    }

    private fun showInterstitialAd(view: View, finishWithHome: Boolean) {
        val activity = activity

        // For a given button both keys are the same flag name: home uses the home flag, try now
        // uses the inters flag.
        val showAdKey = if (finishWithHome) TUTORIAL_START_HOME else TUTORIAL_START_INTERS
        val afterAdKey = if (finishWithHome) TUTORIAL_START_HOME else TUTORIAL_START_INTERS

        // Nothing happens unless the activity is alive and is a ComponentActivity; in that case
        // the dialog stays open.
        if (activity.isActivityAlive && activity is ComponentActivity) {
            AppLovinInterstitial(
                "app_lovin_interstitial_id",
            )
                .showBeforeAction(
                    activity,
                    showAdKey,
                    afterAdKey,
                ) {
                    // Finishing waits for the ad callback, so the result is posted only after
                    // showBeforeAction hands control back.
                    dismissAfterAd(finishWithHome)
                }
        }
    }

    private fun dismissAfterAd(finishWithHome: Boolean) {
        finishWithResult(finishWithHome)
    }

    private fun onTryNowClick(view: View) {
        showInterstitialAd(view, finishWithHome = false)
    }

    private fun onHomeClick(view: View) {
        showInterstitialAd(view, finishWithHome = true)
    }

    private fun onLoadingFinished() {
        showResultState()
    }

    /**
     * Stores the page index + 1 as the new count (for example FAST_REPEAT writes 2, so the next
     * show opens FLASH_CARDS), then posts the home flag and the page ordinal. The Fragment
     * extension setFragmentResult goes through the parent fragment manager. That is the activity's
     * support manager that show used, so setResultListener receives the result. If the activity is
     * not alive, nothing is saved or posted, but the dialog is still dismissed.
     */
    private fun finishWithResult(finishWithHome: Boolean) {
        val activity = activity

        if (activity.isActivityAlive && activity is Activity) {
            CoreSharedPreferences.tryInit(activity)

            val page = getMonetPage()
            val showedCount = when (page) {
                MonetPage.SPEAK_FLUENTLY -> 1
                MonetPage.FAST_REPEAT -> 2
                MonetPage.FLASH_CARDS -> 3
            }
            val pref = CoreSharedPreferences.pref
            pref?.edit {
                putInt(PREF_KEY, showedCount)
            }
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(
                    "home" to finishWithHome,
                    "page" to page.ordinal,
                ),
            )
        }

        dismiss()
    }

    /**
     * A translucent theme without a title bar lets the activity behind, blurred on API 31 and up,
     * show around the dialog content.
     */
    override fun getTheme(): Int = android.R.style.Theme_Translucent_NoTitleBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AppLovinMonetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Releases the view references so that animation and ad callbacks firing later see null
        // and return.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps cannot close the dialog; only finishWithResult dismisses
        // it.
        isCancelable = false

        // Initial state: the first description is shown with next and skip, and try now and home
        // stay hidden until the ad load reports back.
        binding?.let { binding ->
            binding.skip.visibility = View.VISIBLE
            binding.home.visibility = View.GONE
            binding.desc.visibility = View.VISIBLE
            binding.desc2.visibility = View.GONE
            binding.next.visibility = View.VISIBLE
            binding.loadingContainer.visibility = View.GONE
            binding.loading.visibility = View.VISIBLE
            binding.tryNow.visibility = View.GONE

            binding.next.setOnClickListener(::animateToDescription)
            binding.skip.setOnClickListener(::animateToDescription)

            binding.tryNow.setOnClickListener(::onTryNowClick)
            binding.home.setOnClickListener(::onHomeClick)

            val page = getMonetPage()
            binding.title.setText(page.titleRes)
            binding.bgImage.setBackgroundResource(page.backgroundRes)
            binding.image.setImageResource(page.iconRes)
            binding.desc.setText(page.description1Res)
            binding.desc2.setText(page.description2Res)
            binding.actionContainer.setBackgroundResource(page.buttonBackgroundRes)
        }

        // Uses the inters placement when that flag is on, otherwise the home one. show opened the
        // dialog only if at least one of them is on.
        val showAdKey = if (TutorialFlags.isEnabled(TUTORIAL_START_INTERS)) {
            TUTORIAL_START_INTERS
        } else {
            TUTORIAL_START_HOME
        }

        val activity = activity

        if (activity.isActivityAlive && activity is ComponentActivity) {
            val interstitial: Interstitial = AppLovinInterstitial(
                "app_lovin_interstitial_id",
            )
            // Starts loading tied to the view lifecycle. The callback switches the dialog to its
            // result state through onLoadingFinished.
            interstitial.show(
                activity,
                viewLifecycleOwner,
                showAdKey,
            ) {
                onLoadingFinished()
            }
        }
    }
}
