/*
 * Runs a short countdown before the fast repeating screen. Once the view reaches RESUMED, it plays
 * a countdown sound three times, one second apart, through one shared MediaPlayer. When the lottie
 * animation ends, it navigates to the fast repeating screen with the categoryId read from the
 * navigation arguments held in viewModel. The player is stopped in onPause and released in
 * onDetach, and the binding is cleared in onDestroyView.
 */
package com.caldario.learnanewlanguage.ui.repeat

import android.animation.Animator
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import args.CountdownFragmentArgs
import sound.SoundEffect as Feedback
import app.ui.binding.CountdownBinding
import app.core.AnalyticsEvents
import app.core.safeNavigateTo
import app.ui2.playRawResource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownFragment : Fragment() {

    private var binding: CountdownBinding? = null

    private val viewModel by navArgs<CountdownFragmentArgs>()

    /**
     * Created on first use and kept across view recreations until onDetach releases it.
     */
    private val mediaPlayer by lazy { MediaPlayer() }

    /**
     * Plays this feedback value's resId raw resource on the given player.
     */
    protected fun Feedback.playSound(mp: MediaPlayer) {
        playRawResource(mp, resId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = CountdownBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDetach() {
        mediaPlayer.release()
        super.onDetach()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Leaving RESUMED also cancels the sound loop, so stopping here silences a sound that is
        // still playing.
        mediaPlayer.stop()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEvents.trackPageSeen("fast_repeating_count_down")
        binding?.lottie?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Forwards the categoryId it received to the next screen.
                safeNavigateTo(CountdownFragmentDirections) {
                    toFastRepeating(viewModel.categoryId)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled below RESUMED and restarted on each resume, so after a pause
            // the countdown starts again from the half-second delay.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(500)
                // One countdown sound per second, three times
                for (second in (1..3).reversed()) {
                    Feedback.COUNTDOWN.playSound(mediaPlayer)
                    // Sounds start at 0.5 s, 1.5 s and 2.5 s, and the block finishes at about 3.5
                    // s.
                    delay(1000)
                }
            }
        }
    }

}
