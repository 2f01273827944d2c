/*
 * Shows end-of-game results from the activity-scoped FlashcardsViewModel: it observes the summary,
 * decides whether the round beat the stored best, and fills the score, time and combo views,
 * adding confetti and a host-activity callback on a new best. Try again and close pass through an
 * interstitial gate when config keys exist, then navigate to the game or intro screen. Back
 * presses go to AdHelper.
 */
package lib.module.flashcards.presentation

import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import app.core.AndroidUtils
import app.core.FragmentNavigation
import app.flashcards.ads.AdHelper
import model.GameSummaryData
import time.TimeFormatter
import app.ui.BaseBindingFragment
import com.helper.ads.library.core.utils.showInterstitialFromFragment
import lib.module.flashcards.FlashCardsDrawables
import lib.module.flashcards.FlashCardsMainActivity
import lib.module.flashcards.FlashCardsStrings
import lib.module.flashcards.FlashcardsViewModel
import app.flashcards.binding.FlashCardsSummaryBinding as FlashCardsFragmentSummaryBinding

/**
 * [FlashCardsSummaryFragment] which displays the score when the game is over
 */
class FlashCardsSummaryFragment :
    BaseBindingFragment<FlashCardsFragmentSummaryBinding>(FlashCardsFragmentSummaryBinding::inflate) {

    private val viewModel: FlashcardsViewModel by activityViewModels()

    /**
     * Lazy because requireActivity needs an attached fragment; it is first built on the first back
     * press, and the callback it is given navigates to the intro.
     */
    private val adHelper: AdHelper by lazy {
        AdHelper(requireActivity()) { navigateToIntro() }
    }

    // Attaches the click listeners to the inflated binding
    override fun createBinding(): FlashCardsFragmentSummaryBinding? =
        binding?.apply {
            // When binding is still null, apply is skipped and no listeners are attached.
            imgExit.setOnClickListener { onCloseClicked(it) }
            btnTryAgain.setOnClickListener { onTryAgainClicked(this, it) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireActivity()) {
            with(this.onBackPressedDispatcher) {
                // Tied to viewLifecycleOwner so the callback is removed with the view; being
                // enabled, it takes over back presses while the view exists.
                addCallback(viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            adHelper.handleBackPressed()
                        }
                    })
            }
        }
        viewModel.summary.observe(viewLifecycleOwner) { data ->
            when (data) {
                is GameSummaryData.NewBest -> {
                    // Higher score wins here and ties do not count: score 12 against best 10 is a
                    // new best, 10 against 10 is not.
                    isNewBest = data.score() > data.bestScore()
                    binding?.run {
                        txtTotalTime.setText(FlashCardsStrings.flash_cards_total_time_)
                        txtTotalTimeValue.text =
                            if (isNewBest) data.score().toString() else TimeFormatter.format(data.time())
                        txtBestScoreValue.text =
                            (if (isNewBest) data.score() else data.bestScore()).toString()
                    }
                }

                is GameSummaryData.Regular -> {
                    // Lower time wins here and ties do not count: 40 against a best of 45 is a new
                    // best, and the best value then shows 40.
                    isNewBest = data.time() < data.bestTime()
                    binding?.run {
                        txtTotalTimeValue.text = TimeFormatter.format(data.time())
                        txtBestScoreValue.text =
                            TimeFormatter.format(if (isNewBest) data.time() else data.bestTime())
                    }
                }
            }
            binding?.run {
                imgStar.visibility = if (isNewBest) View.VISIBLE else View.GONE
                imgCongratsLeft.visibility = if (isNewBest) View.GONE else View.VISIBLE
                imgCongratsRight.visibility = if (isNewBest) View.GONE else View.VISIBLE
                txtTotalCorrectValue.text = data.score().toString()
                txtBestComboValue.text = "x" + data.combo()
                if (isNewBest) {
                    txtHead.setText(FlashCardsStrings.flash_cards_new_score)
                    imgCongrats.setImageResource(FlashCardsDrawables.flash_cards_img_new_score)
                    txtTotalTime.setText(FlashCardsStrings.flash_cards_new_best_score_)
                    txtBestScore.setText(FlashCardsStrings.flash_cards_new_best_score_)

                    // Copied to a local val so the alive check and the type check smart-cast it
                    // before onNewBestScore is called.
                    val hostActivity = activity
                    if (AndroidUtils.isActivityAlive(hostActivity) && hostActivity is FlashCardsMainActivity) {
                        hostActivity.onNewBestScore()
                    }
                    // Reset before each run so every new-best emission replays: a 1000 ms
                    // overshoot grow, then a 1500 ms fade, leaving the view VISIBLE at alpha 0.
                    imgConfetti.apply {
                        scaleX = 0f
                        scaleY = 0f
                        alpha = 0f
                        visibility = View.VISIBLE
                        animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .alpha(1f)
                            .setDuration(1000)
                            .setInterpolator(OvershootInterpolator())
                            .withEndAction {
                                animate()
                                    .alpha(0f)
                                    .setDuration(1500)
                                    .setInterpolator(OvershootInterpolator())
                                    .start()
                            }
                            .start()
                    }
                }
            }
        }
    }

    /**
     * Holds the result of the latest summary emission; each branch assigns it before the shared
     * block reads it.
     */
    private var isNewBest: Boolean = false

    private fun onTryAgainClicked(binding: FlashCardsFragmentSummaryBinding, view: View) {
        // With config keys, navigation runs in the interstitial's onDone callback; when configKeys
        // is null the game screen is opened directly.
        viewModel.configKeys?.let { keys ->
            showInterstitialFromFragment(
                fragment = this,
                isAdEnabledKey = keys.interstitialEnableKey,
                logEventKey = "flash_cards_btn_try_again",
                onDone = { navigateToGame() }
            )
        } ?: navigateToGame()
    }

    private fun navigateToGame() {
        FragmentNavigation.navigateWhenResumed(
            fragment = this,
            directions = FlashCardsSummaryFragmentDirections.toGame()
        )
    }

    private fun onCloseClicked(view: View?) {
        // Mirrors the try-again path with its own log event key, ending at the intro screen
        // instead of the game.
        viewModel.configKeys?.let { keys ->
            showInterstitialFromFragment(
                fragment = this,
                isAdEnabledKey = keys.interstitialEnableKey,
                logEventKey = "flash_cards_summary_close_icon_click",
                onDone = { navigateToIntro() }
            )
        } ?: navigateToIntro()
    }

    private fun navigateToIntro() {
        FragmentNavigation.navigateWhenResumed(
            fragment = this,
            directions = FlashCardsSummaryFragmentDirections.toIntro()
        )
    }
}
