/*
 * Shows a full-screen dialog that the user cannot cancel, whose animation, texts and buttons come
 * from the Type passed as a navigation argument. Each Type holds a Params set of resource ids, and
 * a null button id hides that button. Both buttons take the same path: an interstitial is shown,
 * through MainActivity's config when the host is a live MainActivity and through
 * showAdFromFragment otherwise. A callback then navigates once the view is resumed and asks for a
 * rating only if none was requested before. The top button returns to the home destination, and
 * the bottom button returns to the previous screen after setting a refresh flag on it.
 */
package com.caldario.learnanewlanguage.ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Keep
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.helper.ads.library.core.utils.showAdFromFragment
import com.caldario.learnanewlanguage.R
import com.caldario.learnanewlanguage.databinding.LanguageBottomSheetBinding
import com.caldario.learnanewlanguage.ui.main.MainActivity
import app.core.isActivityAlive as isAlive
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.lang.LanguagePreferences
import app.resource.ids.RateDialogFragment

class LanguageBottomSheet : HiltLanguageBottomSheet() {
    /**
     * This injected field must be set before either button callback reads it.
     */
    @Inject lateinit var pref: LanguagePreferences
    /**
     * These are navigation arguments: type selects the Params, and learned supplies optional text.
     */
    private val viewModel: LanguageBottomSheetArgs by navArgs()
    /**
     * The binding is created on first access, which must come after the view exists, because
     * requireView() throws otherwise.
     */
    private val binding by lazy { LanguageBottomSheetBinding.bind(requireView()) }

    /**
     * A non-null id sets the text and shows the view; a null id hides the view and leaves the old
     * text in place.
     */
    private fun TextView.setResIdOrHide(@StringRes nullableResId: Int?) {
        val notNull = nullableResId != null
        if (nullableResId != null) setText(nullableResId)
        isVisible = notNull
    }

    /**
     * A non-null string sets the text and shows the view; null hides it without clearing the text.
     */
    private fun TextView.setTextOrHide(nullableText: String?) {
        val notNull = nullableText != null
        if (nullableText != null) this.text = nullableText
        isVisible = notNull
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created later in the lifecycle.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_LearnLanguage_FullScreenDialog)
    }

    /**
     * The layout is inflated by hand, and binding binds to this view when first used.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.new_design_dialog_language, container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet cannot be dismissed by back press or outside taps, so the two buttons are the
        // only exits.
        isCancelable = false
        val params = viewModel.type.params
        binding.title.setText(params.titleId)
        binding.description.setText(params.descId)
        binding.animation.setAnimation(params.iconId)
        binding.top.setResIdOrHide(params.topButtonId)
        binding.bottom.setResIdOrHide(params.bottomButtonId)
        binding.learned.setTextOrHide(viewModel.learned)
        // The learned text shows only when it is non-null and the type is LEARNED_CONGRATS;
        // FAST_REPEAT_CONGRATS with a learned value still hides it.
        binding.learned.isVisible =
            binding.learned.isVisible && viewModel.type == Type.LEARNED_CONGRATS
        binding.top.setOnClickListener {
            onTopButtonClicked()
        }
        binding.bottom.setOnClickListener {
            onBottomButtonClicked()
        }
    }

    private fun onTopButtonClicked() {
        // This callback runs when the interstitial flow completes, or at once when no interstitial
        // config exists.
        val onFinished = Runnable {
            viewLifecycleOwner.lifecycleScope.launch {
                // Navigate home once the view is resumed
                viewLifecycleOwner.withResumed {
                    // With inclusive set to false, homeFragment stays on the stack and every entry
                    // above it, including this dialog, is removed.
                    findNavController().popBackStack(R.id.homeFragment, false)
                }
            }
            // The flag is set before the rating dialog opens, so a later tap finds it already true
            // and shows no dialog.
            val isRequestedForReview = pref.hasRequestedReview()
            if (!isRequestedForReview) {
                pref.markReviewRequested()
                RateDialogFragment.show(this@LanguageBottomSheet) {
                }
            }
        }
        val mainActivity = activity as? MainActivity
        if (mainActivity != null && mainActivity.isAlive) {
            // When getInterstitialConfig() returns null, the safe call yields null and the elvis
            // runs the callback directly with no ad.
            mainActivity.getInterstitialConfig()?.showInterstitial(
                mainActivity,
                "module_inters_enable",
                "learned_sheet_top",
                onFinished
            ) ?: onFinished.run()
        } else {
            // This is the path when the host is not a live MainActivity; the same keys and
            // callback go to the library helper.
            showAdFromFragment(
                this@LanguageBottomSheet,
                "module_inters_enable",
                "learned_sheet_top",
                onFinished
            )
        }
    }

    private fun onBottomButtonClicked() {
        // This callback mirrors the top button's, but it returns to the previous destination
        // instead of home.
        val onDismiss = Runnable {
            viewLifecycleOwner.lifecycleScope.launch {
                // Signal the previous screen to refresh, then go back to it
                viewLifecycleOwner.withResumed {
                    findNavController().let { nav ->
                        nav.previousBackStackEntry?.savedStateHandle?.set(
                            "refresh", true
                        )
                        nav.previousBackStackEntry?.savedStateHandle?.set(
                            "refresh",
                            false
                        )
                        // This removes only the top entry, which is this dialog.
                        nav.popBackStack()
                    }
                }
            }
            val isRequestedForReview = pref.hasRequestedReview()
            if (!isRequestedForReview) {
                pref.markReviewRequested()
                RateDialogFragment.show(this@LanguageBottomSheet) {
                }
            }
        }
        val mainActivity = activity as? MainActivity
        if (mainActivity != null && mainActivity.isAlive) {
            mainActivity.getInterstitialConfig()?.showInterstitial(
                mainActivity,
                "module_inters_enable",
                "learned_sheet_bottom",
                onDismiss
            ) ?: onDismiss.run()
        } else {
            showAdFromFragment(
                this@LanguageBottomSheet,
                "module_inters_enable",
                "learned_sheet_bottom",
                onDismiss
            )
        }
    }

    companion object

    @Keep
    enum class Type(val params: Params) {
        LIFELINES_OVER(
            Params(
                iconId = R.raw.new_design_lose,
                titleId = R.string.lifelines_over,
                descId = R.string.lifelines_over_desc,
                topButtonId = R.string.home,
                bottomButtonId = R.string.try_again
            )
        ),
        LEARNED_CONGRATS(
            Params(
                iconId = R.raw.new_design_congratulations,
                titleId = R.string.congrats,
                descId = R.string.learned_new_word,
                topButtonId = R.string.home,
                bottomButtonId = R.string.continue_learning
            )
        ),
        FAST_REPEAT_CONGRATS(
            Params(
                iconId = R.raw.new_design_congratulations,
                titleId = R.string.congrats,
                descId = R.string.fast_repeat_desc,
                topButtonId = R.string.home,
                bottomButtonId = R.string.try_again
            )
        )
    }

    /**
     * These are the resource ids for one sheet variant; the button ids are nullable so a variant
     * can hide a button, though every constant above sets both.
     */
    data class Params(
        @RawRes val iconId: Int,
        @StringRes val titleId: Int,
        @StringRes val descId: Int,
        @StringRes val topButtonId: Int?,
        @StringRes val bottomButtonId: Int?,
    )
}
