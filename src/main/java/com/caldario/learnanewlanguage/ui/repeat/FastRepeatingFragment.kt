/*
 * Runs a timed quiz screen: each question state collected from the view model fills the title,
 * keyword and two-column answer grid and restarts a four-second scale animation on the progress
 * view, whose end counts as a wrong answer. Taps and timeouts both go through checkAnswer, which
 * adjusts the view model's heart count, plays a sound, completes the question's skip, and opens a
 * bottom sheet after the last correct answer or when hearts run out. A "refresh" flag restores
 * three hearts and skips ahead. One MediaPlayer is shared, stopped on pause and released on
 * detach.
 */
package com.caldario.learnanewlanguage.ui.repeat

import adapter.AnswerAdapter
import app.core.AnalyticsEvents
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.caldario.learnanewlanguage.ui.sheet.LanguageBottomSheet
import app.ui.binding.FastRepeatingBinding
import sound.SoundEffect as Feedback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.res.AnimationResources
import app.res.DrawableIds
import app.res.RawResources
import app.res.StringResources
import app.ui2.playRawResource
import app.vocab.ChoiceItem

class FastRepeatingFragment :
    HiltFastRepeatingFragment(FastRepeatingBinding::inflate),
    Animation.AnimationListener {

    private val answerAdapter by lazy { createAnswerAdapter() }
    private val gridLayoutManager by lazy { createGridLayoutManager() }
    private val viewModel: FastRepeatingViewModel by viewModels()
    /**
     * One animation instance serves both as the progress view's animation and as the timer whose
     * end triggers checkAnswer; lazy creation defers requireContext until first use.
     */
    private val scaleAnimation by lazy { createScaleAnimation() }
    private val mediaPlayer by lazy { createMediaPlayer() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsEvents.instance.trackPageSeen("fast_repeating")
        binding(::bindViews)
        val keywordFlow = viewModel.questions
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops work for an older state when a newer one arrives; only
                // Question states touch the UI.
                keywordFlow.collectLatest { state ->
                    if (state is FastRepeatingViewModel.QuestionState.Question) {
                        binding {
                            // The index is zero-based, so index 0 of count 10 shows as 1 and 10.
                            title.text = getString(
                                StringResources.correct,
                                state.index + 1,
                                state.count
                            )
                        }
                        // Reset before start so each question gets the full four seconds instead
                        // of what remained from the previous one.
                        scaleAnimation.reset()
                        scaleAnimation.start()
                        answerAdapter.submitList(state.choices)
                        binding {
                            // Clearing the pool makes the new choices get fresh views rather than
                            // ones recycled from the last question.
                            choices.recycledViewPool.clear()
                            keyword.text = state.keyword
                        }
                        updateHearts()
                    }
                }
            }
        }
        // When the flag is true: three hearts again, any sound stopped, the timer restarted on the
        // progress view, and the view model asked to skip.
        observeBoolean("refresh", false) { refresh ->
            if (refresh) {
                viewModel.count = 3
                mediaPlayer.stop()
                binding { progress.startAnimation(scaleAnimation) }
                viewModel.skipToNext()
            }
        }
    }

    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        // A finished animation means time ran out, which is scored exactly like a wrong tap.
        if (animation != null && animation.hasEnded()) {
            checkAnswer(false)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit

    override fun onDestroyView() {
        binding(::bindChoices)
        super.onDestroyView()
    }

    override fun onDetach() {
        mediaPlayer.release()
        super.onDetach()
    }

    override fun onPause() {
        mediaPlayer.stop()
        super.onPause()
    }

    private fun createAnswerAdapter(): AnswerAdapter = AnswerAdapter(::onAnswerSelected)

    private fun createScaleAnimation(): Animation =
        AnimationUtils.loadAnimation(requireContext(), AnimationResources.start_to_end_scale).apply {
            // Overrides whatever duration the animation resource declares, giving each question
            // four seconds.
            duration = 4000L
            setAnimationListener(this@FastRepeatingFragment)
        }

    private fun createGridLayoutManager(): GridLayoutManager = GridLayoutManager(requireContext(), 2)

    private fun createMediaPlayer(): MediaPlayer = MediaPlayer()

    private fun onAnswerSelected(item: ChoiceItem) {
        checkAnswer(item.correct)
    }

    private fun bindViews(binding: FastRepeatingBinding) {
        with(binding) {
            setupRecycler(choices, answerAdapter, gridLayoutManager)
            setupBackButton(back)
            progress.setAnimation(scaleAnimation)
        }
    }

    private fun bindChoices(binding: FastRepeatingBinding) {
        setupChoices(binding.choices)
    }

    private fun checkAnswer(isCorrect: Boolean) {
        // Does nothing unless the current state is a Question.
        val state = viewModel.questions.value as? FastRepeatingViewModel.QuestionState.Question ?: return
        when {
            isCorrect -> {
                // Example: index 9 with count 10 is the final question, so a correct answer here
                // ends the run with the congratulations sheet.
                if (state.count == state.index + 1) { // we arrived at the last question.
                    binding(::clearAnimationAfterCorrect)
                    state.skip.complete(false)
                    showFeedback(Feedback.CONGRATULATIONS, mediaPlayer)
                    globalNavigateTo { actionGlobalLanguageBottomSheet(LanguageBottomSheet.Type.FAST_REPEAT_CONGRATS) }
                } else {
                    playRawResource(mediaPlayer, RawResources.correct)
                    state.skip.complete(false)
                }
            }

            // A wrong answer costs one heart only with at least two hearts left and not on the
            // last question; for example, count 3 becomes 2 and the timer restarts. A wrong answer
            // on the last question always falls to the else branch.
            viewModel.count >= 2 && state.count != state.index + 1 -> {
                viewModel.count -= 1
                binding(::startScaleAnimation)
                playRawResource(mediaPlayer, RawResources.wrong)
                updateHearts()
                state.skip.complete(false)
            }

            else -> {
                // Hearts drop straight to zero and the progress view drops its animation; skip is
                // completed with true, the only place it gets true.
                viewModel.count = 0
                updateHearts()
                binding(::clearAnimationAfterWrong)
                state.skip.complete(true)
                showFeedback(Feedback.UN_SUCCESS, mediaPlayer)
                globalNavigateTo { actionGlobalLanguageBottomSheet(LanguageBottomSheet.Type.LIFELINES_OVER) }
            }
        }
    }

    private fun clearAnimationAfterCorrect(binding: FastRepeatingBinding) {
        binding.progress.setAnimation(null)
    }

    private fun clearAnimationAfterWrong(binding: FastRepeatingBinding) {
        binding.progress.setAnimation(null)
    }

    private fun startScaleAnimation(binding: FastRepeatingBinding) {
        binding.progress.animation.start()
    }

    private fun updateHearts() {
        binding(::renderHearts)
    }

    private fun renderHearts(binding: FastRepeatingBinding) {
        // All three hearts are first set passive, then the first viewModel.count of them turn
        // active; 0 or any value outside 1 to 3 leaves all passive, and count 2 lights level1 and
        // level2.
        listOf(binding.level1Image, binding.level2Image, binding.level3Image).forEach { image ->
            image.setImageResource(DrawableIds.ic_heart_passive)
        }
        when (viewModel.count) {
            1 -> listOf(binding.level1Image).forEach { image ->
                image.setImageResource(DrawableIds.ic_heart_active)
            }

            2 -> listOf(binding.level1Image, binding.level2Image).forEach { image ->
                image.setImageResource(DrawableIds.ic_heart_active)
            }

            3 -> listOf(binding.level1Image, binding.level2Image, binding.level3Image).forEach { image ->
                image.setImageResource(DrawableIds.ic_heart_active)
            }
        }
    }

}
