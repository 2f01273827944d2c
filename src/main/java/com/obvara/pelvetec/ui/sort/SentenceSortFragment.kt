/*
 * Runs a sentence-sorting exercise for the story selected in the shared ListeningViewModel.
 * Sentences emitted by SortViewModel are fed into ListeningAdapter, and its completion check
 * drives completedFlow, which shows the next button. Audio comes from two sources that share the
 * screen: a MediaPlayer loaded from SpeechViewModel's Success state, and a TextToSpeech engine for
 * single sentences. Starting either one stops or pauses the other. The engine lives with the view
 * and is shut down in onDestroyView, while the player lives with the fragment; all three
 * collectors run only while the view is RESUMED.
 */
package com.obvara.pelvetec.ui.sort

import android.graphics.Color
import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.helper.ads.library.core.utils.showAdFromFragment
import com.obvara.pelvetec.ui.listening.ListeningViewModel
import com.obvara.pelvetec.ui.main.PelveTecActivity
import app.core.isActivityAlive
import app.pelvetec.DrawableIds
import app.pelvetec.Ids
import app.pelvetec.FeedbackStringIds as RawIds
import app.pelvetec.StringIds
import app.pelvetec.databinding.ItemTipBinding
import app.pelvetec.databinding.PelveTecFragmentSentencesSortBinding
import app.listening2.ListeningAdapter
import app.listening3.FavoritesStore
import app.listening3.PracticeStep
import app.speech.SpeechViewModel
import app.tour.TourBuilder
import sortmodel.SortViewModel
import app.listening2.model.PracticeLine as SpeakRequest
import tip.Highlight
import tip.Tip
import tip.Padding
import arrow.Arrow
import kotlinx.coroutines.launch
import java.util.Locale

class SentenceSortFragment : Fragment(), TextToSpeech.OnInitListener {
    private var tts: TextToSpeech? = null
    /**
     * Set true only by a successful onInit and cleared on view creation and destruction, so
     * sentences tapped before the engine has bound are dropped by SpeakSentenceAction.
     */
    private var ttsReady = false
    /**
     * Created once per fragment instance, so the same adapter is reused across view recreations;
     * it is detached from the list in onDestroyView. The completed callback asks sortViewModel to
     * check completion, and the result reaches the UI through completedFlow.
     */
    private val adapter: ListeningAdapter by lazy {
        ListeningAdapter(
            ttsListener = SpeakSentenceAction(this),
            completed = {
                sortViewModel.checkCompleted()
            })
    }
    private var binding: PelveTecFragmentSentencesSortBinding? = null
    private val mediaPlayer by lazy { MediaPlayer() }
    private val practiceViewModel: SpeechViewModel by activityViewModels()
    private val listeningViewModel: ListeningViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike the two activity-scoped view models that are shared with
     * other screens.
     */
    private val sortViewModel: SortViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            PelveTecFragmentSentencesSortBinding.inflate(inflater, container, false)
        val recyclerView = binding.linesList
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        binding?.let {
            // The adapter outlives the view, so it is detached here to stop it from holding the
            // destroyed RecyclerView.
            it.linesList.layoutManager = null
            it.linesList.adapter = null
        }
        binding = null
        // The player is lazy and belongs to the fragment. It is stopped here, reset before it is
        // given a new data source, and released in onDestroy.
        mediaPlayer.stop()
        // The flag is cleared before shutdown so that a late sentence tap returns early instead of
        // reaching a dead engine.
        ttsReady = false
        tts?.stop()
        tts?.shutdown()
        tts = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        mediaPlayer.release()
        super.onDestroy()
    }

    /**
     * Called by TextToSpeech once engine binding finishes. Any status other than SUCCESS leaves
     * ttsReady false, so every speak request is ignored.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            ttsReady = true
            val activity = activity
            // The language is applied only when the host is a live PelveTecActivity.
            // Otherwise the engine keeps its own default.
            if (activity.isActivityAlive() && activity is PelveTecActivity) {
                val tts = tts
                if (tts != null) {
                    val language = activity.language()
                    // The activity's language code is wrapped in a Locale; a null code is passed
                    // on as null.
                    tts.setLanguage(language?.let { Locale(it) })
                }
            }
        } else {
            ttsReady = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ttsReady = false
        // A new engine is built for each view, with this fragment as the listener that sets
        // ttsReady.
        tts = TextToSpeech(view.context, this, "com.google.android.tts")
        // With no selected item, the sort view model is not given an item and the title below
        // falls back to an empty string.
        listeningViewModel.selectedItem?.let {
            sortViewModel.setItem(it)
        }
        binding?.let { binding ->
            binding.doneTextBorder.paint.apply {
                style = Paint.Style.STROKE
                // A 1.4 dp stroke converted to pixels, e.g. 4.2 px at density 3.0.
                strokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1.4f,
                    resources.displayMetrics
                )
                color = Color.parseColor("#D07000")
            }

            binding.backButton.setOnClickListener {
                findNavController().popBackStack()
            }

            binding.linesList.adapter = adapter

            binding.backButton.setOnClickListener {
                findNavController().popBackStack()
            }
            listeningViewModel.selectedItem?.let { item ->
                Glide.with(binding.storyImage).load(item.image).into(binding.storyImage)
                FavoritesStore.bindFavorite(
                    binding.favButton,
                    item.id,
                    DrawableIds.listening_practice_ic_fav,
                    DrawableIds.listening_practice_ic_un_fav
                )
            }


            val title = listeningViewModel.selectedItem?.title ?: ""
            binding.titleText.text = title


            binding.nextButton.setOnClickListener {
                // This only reveals the completion panel; leaving the screen happens through
                // doneButton.
                binding.completedContainer.visibility = View.VISIBLE
            }

            binding.doneButton.setOnClickListener {
                val navigateAction: () -> Unit = {
                    findNavController().popBackStack(
                        Ids.listening_practice_listeninglistfragment,
                        false
                    )
                }

                val activity = activity
                // The pop back to the list screen runs only as the action given to
                // showAdFromFragment, so it needs a live PelveTecActivity host.
                if (activity != null && activity.isActivityAlive() && activity is PelveTecActivity) {
                    showAdFromFragment(
                        fragment = this@SentenceSortFragment,
                        enabledKey = activity.configKeys()?.interstitialEnableKey,
                        placement = "listening_practice_sort",
                        action = { navigateAction() }
                    )
                }
            }


            binding.playPauseButton.setOnClickListener { view ->
                if (view.visibility != View.VISIBLE) return@setOnClickListener
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.pause()
                    // Resource 0 clears the waveform animation while playback is paused.
                    binding.waveform.setImageResource(0)
                    binding.playPauseButton.setImageResource(DrawableIds.listening_practice_vc_play)
                } else {
                    // Any sentence being spoken is stopped first so the two audio sources never
                    // overlap.
                    tts?.stop()
                    mediaPlayer.start()
                    Glide.with(binding.waveform)
                        .load(RawIds.listening_practice_audio_wave)
                        .into(binding.waveform)
                    binding.playPauseButton.setImageResource(DrawableIds.listening_practice_vc_pause)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                sortViewModel.sortItems().collect { item ->
                    val context = context
                    // The sort tip is shown once, after the first list has been laid out
                    if (context != null && !PracticeStep.SORT.isTutorialShown(context)) {
                        // The callback runs once the item is added; showTipAndTrack then marks the
                        // tutorial as shown, so later items take the plain addItem path.
                        adapter.addItemWithCallback(item.sentence) { scrollToFirstItem(this@SentenceSortFragment) }
                    } else {
                        adapter.addItem(item.sentence)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                sortViewModel.completedFlow().collect { isCompleted ->
                    binding?.nextContainer?.visibility = if (isCompleted) View.VISIBLE else View.GONE
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                practiceViewModel.state.collect { state ->
                    if (state is SpeechViewModel.PlaybackState.Success) {
                        mediaPlayer.isLooping = true
                        // stop and reset bring the player back to its idle state, which
                        // setDataSource requires whatever state the previous file left it in.
                        mediaPlayer.stop()
                        mediaPlayer.reset()
                        mediaPlayer.setDataSource(state.audioFile.path)

                        mediaPlayer.setOnPreparedListener { mp ->
                            showPlayButton(this@SentenceSortFragment, mp)
                        }

                        // prepareAsync returns at once; the play button appears only from the
                        // prepared listener.
                        mediaPlayer.prepareAsync()
                    }
                }
            }
        }
    }

    /**
     * The tip is anchored to the given row view with a highlight shape around it; without a
     * binding nothing is shown.
     */
    private fun showSortTip(view: View) {
        val binding = binding ?: return
        val inflater = LayoutInflater.from(binding.root.context)
        val tipBinding = ItemTipBinding.inflate(inflater)
        tipBinding.root.setText(StringIds.listening_practice_sort_tip)
        val arrowHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            6f,
            resources.displayMetrics
        )
        // Padding is derived from the arrow size; at density 2.0 the arrow is 12 px, giving 48 px
        // left and right and 12 px at the bottom.
        val horizontalPadding = (arrowHeight * 4).toInt()
        val bottomPadding = (arrowHeight).toInt()

        val tourBuilder = TourBuilder.create(this).setHighlightParameters(listOf(
            Tip.Builder()
                .anchor(view)
                .arrow(
                    Arrow(
                        width = arrowHeight,
                        height = arrowHeight,
                        radius = 40f
                    )
                )
                .content(tipBinding.root)
                .highlight(listOf(Highlight.Shape))
                .padding(
                    // top keeps its default value
                    Padding(
                        left = horizontalPadding,
                        right = horizontalPadding,
                        bottom = bottomPadding
                    )
                )
                .build()
        ))


        // Being cancelable lets the user dismiss the tip without any further step.
        tourBuilder.setCancelable(true).show()
    }

    private fun scrollToFirstItem(soundFragment: SentenceSortFragment) {
        val binding = binding ?: return
        val recyclerView = binding.linesList
        // Posting defers the lookup until after the pending layout pass, so the first row has been
        // laid out when the tip is placed.
        recyclerView.post {
            showTipAndTrack(recyclerView, soundFragment)
        }
    }

    private fun showTipAndTrack(recyclerView: RecyclerView, soundFragment: SentenceSortFragment) {
        val layoutManager = recyclerView.layoutManager ?: return
        // If row 0 is not laid out yet, nothing is marked, so the next added sentence tries the
        // tip again.
        val view = layoutManager.findViewByPosition(0) ?: return
        soundFragment.showSortTip(view)
        PracticeStep.SORT.markTutorialShown(recyclerView.context)
    }

    /**
     * Called from the player's prepared listener, after which the play/pause click handler starts
     * to act.
     */
    private fun showPlayButton(soundFragment: SentenceSortFragment, mp: MediaPlayer) {
        soundFragment.binding?.playPauseButton?.visibility = View.VISIBLE
    }

    /**
     * Serves as the adapter's speak callback and holds the fragment so it can reach its engine,
     * player and binding.
     */
    private class SpeakSentenceAction(
        private val fragment: SentenceSortFragment,
    ) : (SpeakRequest) -> Unit {
        override fun invoke(request: SpeakRequest) {
            if (!fragment.ttsReady) return
            // A playing story track is paused and the button icon is reset, so the sentence is
            // heard on its own.
            if (fragment.mediaPlayer.isPlaying) {
                fragment.mediaPlayer.pause()
                fragment.binding?.let { binding ->
                    binding.waveform.setImageResource(0)
                    binding.playPauseButton.setImageResource(DrawableIds.listening_practice_vc_play)
                }
            }
            // QUEUE_FLUSH cuts off any sentence still being spoken, so only the latest tapped
            // sentence plays.
            fragment.tts?.speak(request.text, TextToSpeech.QUEUE_FLUSH, null, "")
        }
    }
}
