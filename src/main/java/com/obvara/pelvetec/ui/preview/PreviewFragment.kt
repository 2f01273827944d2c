/*
 * Plays a spoken preview of the selected listening item. bindItem fills the views and asks
 * SpeechViewModel to synthesize the item's lines, and handleState loads the resulting audio file
 * into the one MediaPlayer. prepareAsync then calls back onPrepared, which starts playback and a
 * once-per-second progress loop. Play/pause and the 5-second seeks act on that same player, and
 * playback completion reveals the next container, whose button hands navigation to the ad helper.
 * The player lives as long as the fragment while the binding lives only as long as the view, so
 * every view access goes through binding?.
 */
package com.obvara.pelvetec.ui.preview

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.helper.ads.library.core.utils.showAdFromFragment
import com.obvara.pelvetec.data.ListeningItem
import com.obvara.pelvetec.ui.listening.ListeningViewModel
import com.obvara.pelvetec.ui.main.PelveTecActivity
import app.core.isActivityAlive as isAlive
import app.core.safeNavigateTo
import app.pelvetec.databinding.PelveTecFragmentPreviewBinding
import app.listening3.FavoritesStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.speech.SpeechViewModel
import ui.R

/**
 * The fragment is its own OnPreparedListener, registered in handleState before each prepareAsync.
 */
class PreviewFragment : Fragment(), MediaPlayer.OnPreparedListener {

    /**
     * Holds the progress loop; startProgressUpdates cancels it before launching a new one, so at
     * most one loop runs, and pausing cancels it too.
     */
    private var job: Job? = null
    private val viewModel: SpeechViewModel by activityViewModels()
    private val listeningViewModel: ListeningViewModel by activityViewModels()
    /**
     * Created on first use and released only in onDestroy, so it survives onDestroyView while
     * binding does not.
     */
    private val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer()
    }

    /**
     * Set to null in onDestroyView, so calls from the player or coroutines after that point do
     * nothing.
     */
    private var binding: PelveTecFragmentPreviewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PelveTecFragmentPreviewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no selected item nothing is bound and no speech is requested, so the player never
        // gets a data source.
        listeningViewModel.selectedItem?.let {
            bindItem(it)
        }
        mediaPlayer.setOnCompletionListener { mp ->
            onPlaybackCompleted(mp)
        }
        binding?.viewOptions?.setOnCheckedChangeListener { radioGroup, checkId ->
            onModeChanged(radioGroup, checkId)
        }
        // This runs after bindItem, so it replaces the listener bindItem set on backButton; both
        // navigate up.
        binding?.backButton?.setOnClickListener {
            onCloseClick(it)
        }
        // States are collected only while RESUMED, so each resume starts a fresh collection.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collectLatest {
                    handleState(it)
                }
            }
        }
    }

    override fun onDestroy() {
        mediaPlayer.release()
        super.onDestroy()
    }

    private fun bindItem(item: ListeningItem) {
        binding?.apply {
            titleText.text = item.title
            backButton.setOnClickListener {
                onBackClick(it)
            }
            // Shown text is joined with ". " but spoken text with " ". For example, lines ["Hi",
            // "Bye"] display as "Hi. Bye" and are spoken as "Hi Bye".
            textsView.text = item.lines.joinToString(separator = ". ")
            // The seek bar only displays progress; seeking goes through the forward and rewind
            // buttons.
            playerSeekBar.isEnabled = false
            fastForwardButton.setOnClickListener {
                onForwardClick(it)
            }
            rewindButton.setOnClickListener {
                onRewindClick(it)
            }
            playPauseButton.setOnClickListener {
                onPlayPauseClick(this, it)
            }
            nextButton.setOnClickListener {
                onNextClick(it)
            }
            FavoritesStore.bindFavorite(
                favButton,
                item.id,
                R.drawable.listening_practice_ic_fav,
                R.drawable.listening_practice_ic_un_fav
            )

            Glide.with(imageView.context).load(item.image).into(imageView)
        }
        val activity = activity

        // Speech is requested only when the host is a live PelveTecActivity with a non-null
        // languageCode; otherwise no audio ever loads.
        if (activity.isAlive() && activity is PelveTecActivity) {
            activity.languageCode?.let { languageCode ->
                viewModel.requestSpeech(
                    context = activity,
                    story = item.lines.joinToString(separator = " "),
                    storyId = item.id,
                    languageCode = languageCode
                )
            }
        }
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onRewindClick(view: View) {
        rewind()
    }

    private fun onForwardClick(view: View) {
        fastForward()
    }

    private fun onPlayPauseClick(
        binding: PelveTecFragmentPreviewBinding,
        it: View
    ) {
        // The icon is chosen from the state before toggling, so a playing player shows the play
        // icon once it is paused.
        val isPlaying = mediaPlayer.isPlaying
        binding.playPauseButton.setImageResource(
            if (isPlaying) R.drawable.listening_practice_vc_player_play else R.drawable.listening_practice_vc_player_pause
        )
        if (isPlaying) {
            job?.cancel()
            binding.lottieAnimation.pauseAnimation()
            mediaPlayer.pause()
        } else {
            startProgressUpdates()
            binding.lottieAnimation.resumeAnimation()
            mediaPlayer.start()
        }
    }

    private fun onNextClick(view: View) {
        // Navigation is wrapped so the ad helper receives it as its action.
        val navigation = Runnable { openNextScreen() }
        val activity = activity
        // If the host is not a PelveTecActivity, this click does nothing.
        if (activity != null && activity.isAlive() && activity is PelveTecActivity) {
            val configKeys = activity.configKeys
            showAdFromFragment(
                this,
                configKeys?.interstitialEnableKey,
                "listening_practice_preview",
                action = navigation
            )
        }
    }

    private fun openNextScreen() {
        safeNavigateTo(PreviewFragmentDirections) {
            actionNext()
        }
    }

    private fun onPlaybackCompleted(mp: MediaPlayer) {
        binding?.nextContainer?.isVisible = true
        binding?.lottieAnimation?.pauseAnimation()
    }

    private fun onModeChanged(radioGroup: RadioGroup, checkId: Int) {
        // The text id shows only the text and the headset id shows only the animation; any other
        // id hides both.
        binding?.textContainer?.isVisible = checkId == R.id.text
        binding?.lottieAnimation?.isVisible =
            checkId == R.id.headset
    }

    private fun onCloseClick(view: View) {
        findNavController().navigateUp()
    }

    override fun onPrepared(mp: MediaPlayer?) {
        val player = mp ?: return
        // Playback auto-starts only if the fragment is resumed, so audio prepared in the
        // background stays silent.
        if (isResumed) player.start()
        startProgressUpdates()
        // The seek bar max is in whole seconds: a 95,400 ms clip gives 95, matching the seconds
        // the progress loop writes.
        binding?.playerSeekBar?.max = player.duration / 1000
        binding?.durationText?.text = "00:00"
    }

    override fun onPause() {
        // Nothing restarts playback on resume; the user taps play again.
        mediaPlayer.pause()
        super.onPause()
    }

    // Refreshes the elapsed time and progress once per second while resumed.
    private fun startProgressUpdates() {
        job?.cancel()
        // Without a view or outside RESUMED no loop starts; pressing play later starts one.
        if (view != null && isResumed) {
            job = viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    while (true) {
                        if (mediaPlayer.isPlaying) {
                            val currentPosition = mediaPlayer.currentPosition
                            // For example, 125,700 ms becomes second 125 and displays as "02:05".
                            val currentSecond = currentPosition / 1000
                            val minutes = (currentSecond / 60).toString().padStart(2, '0')
                            val seconds = (currentSecond % 60).toString().padStart(2, '0')
                            binding?.durationText?.text = "$minutes:$seconds"
                            binding?.playerSeekBar?.progress = currentSecond
                        }
                        // The loop keeps ticking while paused and only skips the update, until the
                        // lifecycle leaves RESUMED or the job is cancelled.
                        delay(1000)
                    }
                }
            }
        }
    }

    private fun fastForward() {
        val currentPosition = mediaPlayer.currentPosition
        val newPosition = currentPosition + 5000

        // A jump that would reach or pass the end is ignored. At 58 s in a 60 s clip, 63,000 is
        // not below 60,000, so nothing happens.
        if (newPosition < mediaPlayer.duration) {
            mediaPlayer.seekTo(newPosition)
            binding?.playerSeekBar?.progress = newPosition / 1000
        }
    }

    private fun rewind() {
        val currentPosition = mediaPlayer.currentPosition
        val newPosition = currentPosition - 5000

        // A rewind must land strictly after 0. At 4 s the target is -1,000, so the position stays
        // unchanged rather than going to the start.
        if (newPosition > 0) {
            mediaPlayer.seekTo(newPosition)
            binding?.playerSeekBar?.progress = newPosition / 1000

        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun handleState(state: SpeechViewModel.PlaybackState) {
        binding?.apply {
            // The loading overlay is visible only for Loading and is hidden for every other state.
            loadingContainer.isVisible = state is SpeechViewModel.PlaybackState.Loading
        }

        if (state == SpeechViewModel.PlaybackState.Failed) {
            // On Failed, the system screen for installing text-to-speech data is opened.
            startActivity(Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA))
        } else if (state == SpeechViewModel.PlaybackState.Idle) {

        } else if (state is SpeechViewModel.PlaybackState.Loading) {

        } else if (state is SpeechViewModel.PlaybackState.Success) {
            // Audio for any story other than the currently selected item is ignored.
            if (state.storyId == listeningViewModel.selectedItem?.id) {
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                }
                // reset returns the player to the idle state, where setDataSource is allowed,
                // whether it was stopped, prepared or finished.
                mediaPlayer.reset()
                mediaPlayer.setDataSource(state.audioFile.path)
                mediaPlayer.setOnPreparedListener(this)
                try {
                    mediaPlayer.prepareAsync()
                } catch (e: Exception) {

                }
            }
        }
    }

    companion object
}
