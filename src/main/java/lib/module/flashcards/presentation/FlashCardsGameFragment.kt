/*
 * Runs one timed word-matching round: it watches the word pairs held by the activity-scoped view
 * model, loads them into the match view and counts down three seconds per word. Match callbacks
 * update the counters, progress bar and feedback text, and pass sound, correct and wrong events to
 * the host when it is FlashCardsMainActivity. A round ends when every pair is matched
 * (finishWithTime, which records elapsed time) or when the countdown runs out (finishWithScore,
 * which records the correct count). Both post a summary to the view model and navigate to the
 * summary screen. On the first session the shared timer is not started by the observer but by
 * dismissing the second highlight tour step.
 */
package lib.module.flashcards.presentation

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.BaseBindingFragment
import com.helper.ads.library.core.utils.showInterstitialFromFragment
import extensions.runWhenAttached
import highlight.HighlightGravity
import highlight.HighlightParameters
import hint.HintHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.module.flashcards.FlashCardsMainActivity
import lib.module.flashcards.FlashcardsViewModel
import lib.module.flashcards.R
import app.flashcards.binding.FlashCardsGameBinding as FlashCardsFragmentGameBinding
import model.GameSummaryData
import lib.module.flashcards.WordPair
import remote.Result
import time.TimeFormatter
import app.tour.TourBuilder
import app.core.AndroidUtils.isActivityAlive
import app.core.navigateWhenResumed as navigateTo

class FlashCardsGameFragment : BaseBindingFragment<FlashCardsFragmentGameBinding>(FlashCardsFragmentGameBinding::inflate) {
    /**
     * Scoped to the activity, so the word pairs, config keys and posted summary are shared with
     * the other screens of the same activity.
     */
    private val viewModel: FlashcardsViewModel by activityViewModels()
    /**
     * Replaced for each successful word list, cancelled when all pairs match and in onDestroyView,
     * and started either after the first-session check or from the tour's dismiss listener.
     */
    var timer: CountDownTimer? = null
    /**
     * Milliseconds used so far in the round: rewritten on every tick, reset to zero for each new
     * word list and read by finishWithTime.
     */
    private var elapsedTime = 0L
    private val tag = "FlashCardsGameFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Built lazily on the first exit tap, since requireActivity needs the fragment to be attached;
     * its callback navigates to the intro screen.
     */
    private val hintHelper by lazy {
        HintHelper(requireActivity()) {
            navigateTo(FlashCardsGameFragmentDirections.toIntro())
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        newConfig.layoutDirection
    }

    override fun createBinding(): FlashCardsFragmentGameBinding? {
        // Without a binding no listeners are wired and null is returned.
        val binding = binding ?: return null

        // Back presses are also routed here through performClick, so both paths show the same
        // hint.
        binding.imgExit.setOnClickListener { hintHelper.show() }

        // Sound plays only when the activity is alive and is the expected host type; otherwise the
        // tap is ignored.
        binding.matchGameView.setOnSoundClickListener { word, isEnglish ->
            val activityRef = activity
            if (isActivityAlive(activityRef) && activityRef is FlashCardsMainActivity) {
                activityRef.playWordSound(word, isEnglish)
            }
        }

        binding.matchGameView.setAllCorrectListener {
            // Cancelling first keeps the countdown's onFinish from also running finishWithScore
            // and navigating a second time.
            timer?.cancel()
            finishWithTime()
        }

        binding.cardCardCount.setOnClickListener {
            navigateTo(FlashCardsGameFragmentDirections.toAllWords())
        }

        binding.matchGameView.setOnCorrectListener { combo, total ->
            val activityRef = activity
            if (isActivityAlive(activityRef) && activityRef is FlashCardsMainActivity) {
                activityRef.onCorrectMatch()
            }
            // total is the running count of correct matches, so after the third correct pair of 10
            // words the count reads 3 against 10 and the progress bar moves to step 3.
            binding.txtCardCount.text = getString(R.string.flash_cards_card_count, total, binding.matchGameView.totalWords)
            binding.stepProgress.setCurrentProgress(total)
            binding.txtComboCount.text = getString(R.string.flash_cards_combo_count, combo)
            binding.txtInfo.apply {
                setTextColor(
                    ContextCompat.getColor(this.context, R.color.flash_cards_color_dark_green)
                )
                setText(R.string.flash_cards_good)
                setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.flash_cards_ic_good, 0, 0)
            }

        }

        binding.matchGameView.setOnWrongListener {
            val activityRef = activity
            if (isActivityAlive(activityRef) && activityRef is FlashCardsMainActivity) {
                activityRef.onWrongMatch()
            }
            // A wrong match only resets the shown combo to 0; the card count and progress keep
            // their values.
            binding.txtComboCount.text = getString(R.string.flash_cards_combo_count, 0)
            binding.txtInfo.apply {
                setTextColor(
                    ContextCompat.getColor(this.context, R.color.flash_cards_color_wrong)
                )
                setText(R.string.flash_cards_wrong_text)
                setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.flash_cards_ic_bad, 0, 0)
            }
        }

        return binding
    }



    override fun onDestroyView() {
        // Cancelling and clearing stops ticks from touching a destroyed view, and a recreated view
        // builds its own timer.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Tied to viewLifecycleOwner, so the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding?.imgExit?.performClick()
            }
        })
        
        viewModel.cardPairs.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.ErrorResult -> {
                    // On error only a toast with the code is shown; no words are loaded and no
                    // timer is created.
                    val text = result.code
                    Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
                }

                is Result.SuccessResult<*> -> {
                    val list = result.data as List<WordPair>
                    binding?.matchGameView?.setWords(list)
                    // 3 seconds per word
                    val totalTime = list.size * 3000L
                    // For example 20 words give 60000 ms, which is shown before the countdown
                    // starts.
                    binding?.txtTime?.text = TimeFormatter.format(totalTime)

                    // Cancelling before replacement keeps a re-emitted result from leaving two
                    // countdowns running.
                    timer?.cancel()
                    timer = object : CountDownTimer(totalTime, 1000) {
                        override fun onFinish() {
                            finishWithScore()
                        }

                        override fun onTick(millis: Long) {
                            // For example, with totalTime 60000 and millis 42000 left, elapsedTime
                            // becomes 18000.
                            elapsedTime = totalTime - millis
                            val elapsedText = TimeFormatter.format(elapsedTime)
                            lifecycleScope.launch {
                                binding?.txtTime?.text = TimeFormatter.format(millis)
                            }

                        }
                    }
                    elapsedTime = 0L
                    binding?.stepProgress?.max = list.size
                    binding?.stepProgress?.setCurrentProgress(0)
                    // The counter starts at card 1 of the list size, while the progress bar starts
                    // at 0.
                    binding?.txtCardCount?.text = getString(R.string.flash_cards_card_count, 1, list.size)
                    runWhenAttached { ctx ->
                        // On the first session the timer starts after the tour is dismissed
                        lifecycleScope.launch {
                            // A true result means the tour is being shown, so the timer start is
                            // left to the tour's dismiss listener.
                            val isFirstSession = updateFirstSession(ctx)
                            if (isFirstSession.not()) {
                                timer?.start()
                            }
                        }
                    }
                }

            }

        }

    }

    /**
     * The preference update runs on the IO dispatcher; showTours is reached from there, but its
     * work is posted to the toolbar view so the tour is built on the main thread.
     */
    private suspend fun updateFirstSession(context: Context): Boolean = withContext(Dispatchers.IO) {
        val done = flashcards.prefs.updateFirstSession(context)
        if (done) showTours()
        return@withContext done
    }

    private fun showTours() {
        val mainLayout = binding?.layoutToolbar ?: return
        // Posting also defers the tour until the toolbar has been laid out.
        mainLayout.post {
            showTourSteps()
        }
    }


    private fun showTourSteps() {
        //tour 1
        val tourBuilder1 = HighlightParameters.Builder().setId(R.id.txt_time)
            .setLayout(R.layout.flash_cards_hightlight_time)

        val tourBuilder2 = HighlightParameters.Builder().setId(R.id.card_card_count)
            .setLayout(R.layout.flash_cards_hightlight_card_count)

        // End-bottom gravity is set only for non-RTL layouts; in RTL the builder's default gravity
        // is kept.
        if (binding?.layoutToolbar?.layoutDirection != View.LAYOUT_DIRECTION_RTL) {
            tourBuilder1.setGravity(HighlightGravity.Bottom.with(HighlightGravity.End))
            tourBuilder2.setGravity(HighlightGravity.Bottom.with(HighlightGravity.End))
        }


        // The second step is built before the first but is shown only from the first step's
        // dismiss listener.
        val stepB = TourBuilder.create(this).setHighlightParameters(listOf(tourBuilder2.build()))
            .setCancelable(true).setOnShowListener {
                runWhenAttached { ctx ->
                    binding?.apply {
                        // While this step is visible the card-count chip is recoloured green with
                        // white stroke and black text; the dismiss listener restores blue, light
                        // blue and white.
                        cardCardCount.setCardBackgroundColor(ContextCompat.getColor(ctx, R.color.flash_cards_color_green))
                        cardCardCount.strokeColor = ContextCompat.getColor(ctx, R.color.flash_cards_color_white)
                        txtCardCount.setTextColor(ContextCompat.getColor(ctx, R.color.flash_cards_color_black))
                        txtCardCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.flash_cards_ic_card, 0, R.drawable.flash_cards_ic_arrow_right, 0
                        )
                    }
                }
            }
            .setOnDismissListener {
                runWhenAttached { ctx ->
                    binding?.apply {
                        cardCardCount.setCardBackgroundColor(ContextCompat.getColor(ctx, R.color.flash_cards_color_blue))
                        cardCardCount.strokeColor = ContextCompat.getColor(ctx, R.color.flash_cards_color_light_blue)
                        txtCardCount.setTextColor(ContextCompat.getColor(ctx, R.color.flash_cards_color_white))
                        txtCardCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.flash_cards_ic_card_white, 0, R.drawable.flash_cards_ic_arrow_right_white, 0
                        )
                    }
                }
                // Dismissing the last tour step is where the first session's countdown starts.
                timer?.start()
            }.setBackgroundColor(Color.parseColor("#CC000000"))

        // The first step highlights the time text in green; dismissing it restores red and then
        // shows the second step.
        TourBuilder.create(this).setHighlightParameters(listOf(tourBuilder1.build()))
            .setCancelable(true).setOnShowListener {
                runWhenAttached { ctx ->
                    binding?.apply {
                        txtTime.setTextColor(ContextCompat.getColor(ctx, R.color.flash_cards_color_green))
                        txtTime.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.flash_cards_ic_clock_green, 0, 0, 0)
                    }
                }
            }.setOnDismissListener {
                runWhenAttached { ctx ->
                    binding?.apply {
                        txtTime.setTextColor(ContextCompat.getColor(ctx, R.color.flash_cards_color_red))
                        txtTime.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.flash_cards_ic_clock, 0, 0, 0)
                    }
                    stepB.show()
                }
            }.setBackgroundColor(Color.parseColor("#CC000000"))

            .show()
    }

    /**
     * Called from the countdown's onFinish when time runs out before every pair is matched.
     */
    fun finishWithScore() {
        val view = (binding?.matchGameView ?: return)

        lifecycleScope.launch {
            val ctx = view.context

            val saveScore = flashcards.prefs.getBestScore(ctx)
            view.apply {
                // The summary carries the full allotted time (words × 3000 ms) and the best score
                // read before saving; with a stored best of 7 and 9 correct, the summary gets 7
                // and the prefs get 9.
                val saved = GameSummaryData.NewBest(correctCount, bestCombo, totalWords * 3000L, saveScore)
                if (correctCount > saveScore) flashcards.prefs.saveBestScore(ctx, correctCount)
                viewModel.postSummary(saved)
                navigateTo(FlashCardsGameFragmentDirections.toSummary())
            }
        }
    }

    /**
     * Called when every pair is matched; the summary carries the real elapsed time and the stored
     * best time.
     */
    fun finishWithTime() {
        val view = (binding?.matchGameView ?: return)

        lifecycleScope.launch {
            val savedTime = flashcards.prefs.getBestTime(view.context)
            view.apply {
                val summary = GameSummaryData.Regular(correctCount, bestCombo, elapsedTime, savedTime)
                val msg = "\nTimeUsed ${TimeFormatter.format(elapsedTime)} \nBest Time:${TimeFormatter.format(savedTime)} "
                // The best time is replaced only when strictly lower, so a tie keeps the stored
                // value.
                if (elapsedTime < savedTime) flashcards.prefs.saveBestTime(view.context, elapsedTime)
                viewModel.postSummary(summary)
            }
            // Small delay before the interstitial is shown.
            val delayMs = 1000L
            // After the one-second delay, an interstitial is requested when config keys exist and
            // navigation runs in its callback; without keys navigation happens directly.
            view.postDelayed({
                val configKeys = viewModel.configKeys
                if (configKeys != null) {
                    showInterstitialFromFragment(
                        this@FlashCardsGameFragment,
                        configKeys.interstitialEnableKey,
                        "flash_cards_on_words_done"
                    ) {
                        navigateTo(FlashCardsGameFragmentDirections.toSummary())
                    }
                } else {
                    navigateTo(FlashCardsGameFragmentDirections.toSummary())
                }
            }, delayMs)
        }

    }

    companion object

}
