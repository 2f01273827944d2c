/*
 * Runs a fill-in-the-blank listening exercise: the item picked in the activity-scoped
 * ListeningViewModel is loaded into the fragment-scoped quiz view model, and each quiz state it
 * emits is drawn as sentence lines in a vertical list and answer labels in a wrapping flex list.
 * Story audio comes from the activity-scoped SpeechViewModel and plays in a looping MediaPlayer,
 * while TextToSpeech reads single lines on tap; starting either one pauses or stops the other.
 * Labels leave the option list through a touch listener that starts a platform drag carrying the
 * label id. Two guided tours, one for the next blank and one for the next button, run only while
 * their tutorial flag is unset and set it afterwards.
 */
package com.obvara.pelvetec.ui.fillblank

import android.content.ClipData
import android.media.MediaPlayer
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AndroidUtils
import app.core.safeNavigateTo
import app.highlight.Highlight
import app.highlight.HighlightPadding
import app.highlight.HighlightPosition
import app.listening3.FavoritesStore
import app.listening3.PracticeStep
import app.listening3.loadImage
import app.listening3.playRawResource
import app.pelvetec.DrawableIds
import app.pelvetec.FeedbackStringIds
import app.pelvetec.StringIds
import app.pelvetec.databinding.ItemTipBinding
import app.pelvetec.databinding.PelveTecFragmentFillBlankBinding
import app.shape.HighlightShape
import app.speech.SpeechViewModel
import app.tour.TourBuilder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.helper.ads.library.core.utils.showAdFromFragment
import com.obvara.pelvetec.ui.listening.ListeningViewModel
import com.obvara.pelvetec.ui.main.PelveTecActivity
import fillblank.Quiz
import fillblank.Segment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.tts.LabelAdapter
import ui.tts.TtsItemAdapter
import pelvetec.viewmodel.ListeningViewModel as FillBlankViewModel
import java.util.Locale

/**
 * Fragment for fill-in-the-blank listening practice exercises.
 * Allows users to select or drag words to fill in blanks in sentences.
 */
class FillBlankFragment : Fragment(), TextToSpeech.OnInitListener {

    /**
     * Fragment-scoped quiz state; it also judges dropped answers and clears blanks for the line
     * adapter's callbacks.
     */
    private val viewModel by viewModels<FillBlankViewModel>()

    /**
     * Assigned in onCreateView; every later use goes through a null check, so callbacks that
     * arrive without a view do nothing.
     */
    private var binding: PelveTecFragmentFillBlankBinding? = null

    /**
     * Kept so the option list can be laid out as wrapping rows; detached again in onDestroyView.
     */
    private lateinit var  flexboxLayoutManager: FlexboxLayoutManager

    private lateinit var linearLayoutManager: LinearLayoutManager

    private val blankAdapter by lazy {
        // The line adapter reports three events: a tap to speak a line, an option dropped on a
        // blank, and a blank cleared.
        TtsItemAdapter(
            ttsListener = { item ->
                if (!ttsReady) return@TtsItemAdapter
                audioPlayer.takeIf { it.isPlaying }?.run {
                    // Story audio is paused first so the two voices never overlap, and the
                    // waveform and icon are switched the same way onPlayPauseClick does.
                    pause()
                    binding?.run {
                        waveform.pauseAnimation()
                        playPauseButton.setImageResource(DrawableIds.listening_practice_vc_play)
                    }
                }
                textToSpeech?.speak(item.text, TextToSpeech.QUEUE_FLUSH, null, "")
            },
            filListener = { itemId, position, optionId ->
                playRawResource(
                    feedbackPlayer,
                    if (viewModel.isAnswerCorrect(itemId, position, optionId)) {
                        // The view model decides correctness from the line id, the blank position
                        // and the dropped option id; only a sound is played here.
                        FeedbackStringIds.listening_practice_correct
                    } else {
                        FeedbackStringIds.listening_practice_wrong
                    }
                )
            },
            clearListener = { itemId, position ->
                viewModel.selectAt(itemId, position)
            }
        )
    }

    /**
     * Shows quiz.placements; DragListener reads its view holders to find the dragged label.
     */
    private val optionAdapter by lazy { LabelAdapter() }

    /**
     * Activity-scoped, so the audio file it produces is shared with the host activity; only
     * Success states are used here.
     */
    private val audioViewModel by activityViewModels<SpeechViewModel>()

    private val listeningViewModel by activityViewModels<ListeningViewModel>()

    private var textToSpeech: TextToSpeech? = null

    /**
     * Created on first use, reused across views through stop and reset, and released only in
     * onDestroy.
     */
    private val audioPlayer by lazy { MediaPlayer() }

    /**
     * Plays the short correct or wrong sound chosen in the line adapter's drop callback.
     */
    private val feedbackPlayer by lazy { MediaPlayer() }

    private val dragListener by lazy { DragListener() }

    private var ttsReady = false

    /**
     * Both layout managers are attached before the binding is stored, so onViewCreated only has to
     * set adapters.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = PelveTecFragmentFillBlankBinding.inflate(inflater, container, false).also { binding ->
        flexboxLayoutManager = FlexboxLayoutManager(inflater.context).apply {
            // Row direction with wrapping makes labels flow onto new lines like words in a
            // sentence.
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }.also { binding.placementsView.layoutManager = it }
        linearLayoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false).apply {
            binding.linesView.layoutManager = this
        }
        this.binding = binding
    }.root

    /**
     * Adapters and managers are cleared so the lists drop their references; players are only
     * stopped, because they belong to the fragment and a new view will reuse them.
     */
    override fun onDestroyView() {
        binding?.run {
            placementsView.adapter = null
            placementsView.layoutManager = null

            linesView.adapter = null
            linesView.layoutManager = null
        }

        audioPlayer.stop()

        textToSpeech?.run {
            stop()
            shutdown()
        }
        // Nulled so a stale engine is never used; onViewCreated builds a new one.
        textToSpeech = null
        super.onDestroyView()
    }

    /**
     * Players are released only here, once the fragment itself is gone; a player never touched
     * before is created by this access just to be released.
     */
    override fun onDestroy() {
        audioPlayer.release()
        feedbackPlayer.release()
        super.onDestroy()
    }

    /**
     * Called back by the engine built in onViewCreated; the language is set only if the host is a
     * live PelveTecActivity, otherwise the engine is marked ready with its default language.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            ttsReady = true
            getActivity()?.takeIf { AndroidUtils.isActivityAlive(it) }?.let { activity ->
                (activity as? PelveTecActivity)?.run {
                    textToSpeech?.setLanguage(languageCode?.let { Locale(it) })
                }
            }
        } else ttsReady = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ttsReady = false
        // The engine is bound to the named package, and onInit arrives later, so ttsReady stays
        // false until then.
        textToSpeech = TextToSpeech(view.context, this, "com.google.android.tts")

        // Without a selected item nothing is loaded, and the quiz keeps whatever state the view
        // model already has.
        listeningViewModel.selectedItem?.let {
            viewModel.loadStory(it)
        }

        binding?.also { binding ->
            binding.backButton.setOnClickListener(::onBackClick)

            binding.placementsView.run {
                adapter = optionAdapter
                // Adds drag start on top of normal scrolling in the option list.
                addOnItemTouchListener(dragListener)
            }

            binding.linesView.run {
                adapter = blankAdapter
            }

            binding.nextButton.setOnClickListener(::onInterstitialAdClick)

            listeningViewModel.selectedItem?.let { item ->
                binding.storyImage.loadImage(item.image)
                // The favorite button is tied to this item's id, with the two icons for its two
                // states.
                FavoritesStore.bindFavorite(
                    binding.favButton,
                    item.id,
                    DrawableIds.listening_practice_ic_fav,
                    DrawableIds.listening_practice_ic_un_fav
                )
            }
            binding.storyImage.loadImage(listeningViewModel.selectedItem?.image)
            // Falls back to an empty title when no item is selected.
            binding.titleText.text = listeningViewModel.selectedItem?.title ?: ""
            binding.playPauseButton.setOnClickListener { onPlayPauseClick(binding,it) }
        }

        // Collects only while RESUMED and restarts on each resume; collectLatest drops an
        // unfinished render when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collectLatest { quiz ->
                    binding?.run {
                        if (quiz.isComplete) {
                            nextContainer.visibility = View.VISIBLE

                            if (!PracticeStep.FILL_BLANK_COMPLETED.isTutorialShown(root.context)) {
                                showCompletedTip()
                            }
                        }

                        // While the first tour has not been shown, options are submitted only
                        // after the lines are committed, so both lists hold current items before
                        // the tour looks for views.
                        if (!PracticeStep.FILL_BLANK.isTutorialShown(root.context)) {
                            blankAdapter.submitList(quiz.lines) {
                                submitAnswers(quiz, this)
                            }
                        } else {
                            blankAdapter.submitList(quiz.lines)
                            optionAdapter.submitList(quiz.placements)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                audioViewModel.state.collectLatest { state ->
                    if (state !is SpeechViewModel.PlaybackState.Success) return@collectLatest
                    // Each new file restarts the player: stop and reset return it to idle so
                    // setDataSource is accepted, and the hidden play button stays unusable until
                    // preparation ends.
                    audioPlayer.run {
                        isLooping = true
                        binding?.playPauseButton?.visibility = View.INVISIBLE
                        stop()
                        reset()
                        setDataSource(state.audioFile.path)
                        // Preparation is asynchronous; showHighlightOnPrepared shows the button
                        // again, which re-enables onPlayPauseClick.
                        setOnPreparedListener { showHighlightOnPrepared(this) }
                        prepareAsync()
                    }
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onInterstitialAdClick(view: View) {
        val activity = getActivity()
        // The ad is requested only from a live PelveTecActivity; otherwise the tap does
        // nothing, because navigation happens only in the after-click action.
        if (activity != null && AndroidUtils.isActivityAlive(activity) && activity is PelveTecActivity) {
            // The placement string names this ad slot, and enabledKey comes from the activity's
            // config.
            showAdFromFragment(
                this,
                enabledKey = activity.configKeys?.interstitialEnableKey,
                placement = "listening_practice_fillblank",
                action = ::navigateToNextLesson
            )
        }
    }

    private fun navigateToNextLesson() {
        // Run as the ad helper's after-click action; the target is built from the generated
        // FillBlankFragmentDirections inside the lambda.
        safeNavigateTo(FillBlankFragmentDirections) { actionFillBlankFragmentToNext() }
    }

    private fun onPlayPauseClick(binding: PelveTecFragmentFillBlankBinding, view: View) {
        // An invisible button means the audio is still preparing, so taps are ignored.
        if (view.visibility != View.VISIBLE) return


        if (audioPlayer.isPlaying) {
            audioPlayer.run {
                pause()
                binding.waveform.pauseAnimation()
                binding.playPauseButton.setImageResource(DrawableIds.listening_practice_vc_play)
            }
        } else {
            // Any line being read aloud is cut off before the story audio resumes.
            textToSpeech?.stop()
            audioPlayer.run {
                start()
                binding.waveform.resumeAnimation()
                binding.playPauseButton.setImageResource(DrawableIds.listening_practice_vc_pause)
            }
        }
    }

    private fun showCompletedTip() {
        val binding = this.binding ?: return
        val label = ItemTipBinding.inflate(LayoutInflater.from(binding.root.context)).apply {
            root.setText(StringIds.listening_practice_fill_blank_completed_tip)
        }
        // Six dp in pixels; at a density of 3 this is 18, giving 72 px side padding and 18 px
        // bottom padding.
        val tipToFinishRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            6f,
            resources.displayMetrics
        )

        TourBuilder.create(this)
            .setHighlightParameters(listOf(
                Highlight.Builder().apply {
                    setView(binding.nextButton)
                    setShape(HighlightShape(tipToFinishRadius, tipToFinishRadius, 40f))
                    setLabel(label.root)
                    setPosition(listOf(HighlightPosition.Side.BOTTOM))
                    setPadding(HighlightPadding(
                        left = (tipToFinishRadius * 4).toInt(),
                        right = (tipToFinishRadius * 4).toInt(),
                        bottom = tipToFinishRadius.toInt()
                    ))
                }.build()
            ))
            .setCancelable(true)
            .show()
        // Marked right after show, so later state emissions skip this tip.
        PracticeStep.FILL_BLANK_COMPLETED.markTutorialShown(binding.root.context)
    }

    /**
     * Finds the first line holding any Blank segment and takes its first blank's placementId. For
     * example, with lines A (no blanks) and B (blank for placement 7) and placements [3, 7], it
     * picks B and option index 1.
     */
    private fun highlightNextBlank(quiz: Quiz) {
        val nextBlankLineIds = quiz.lines.map { line ->
            line.id to line.items.filterIsInstance<Segment.Blank>()
        }

        val nextBlankLineId = nextBlankLineIds.firstOrNull { (_, segments) ->
            segments.isNotEmpty()
        } ?: return

        val nextBlankId = nextBlankLineId.second.firstOrNull()?.placementId ?: return

        val nextOptionId = quiz.placements.indexOfFirst { placement ->
            placement.placementId == nextBlankId
        }

        val binding = this.binding ?: return
        val tip = ItemTipBinding.inflate(LayoutInflater.from(binding.root.context)).apply {
            root.setText(StringIds.listening_practice_fill_blank_tip)
        }
        // The line's id is used directly as its adapter position for scrolling and lookup.
        binding.linesView.scrollToPosition(nextBlankLineId.first)
        binding.placementsView.scrollToPosition(nextOptionId)
        // Views exist only once laid out; if either is missing the method returns before marking
        // the tutorial, so a later state emission tries again.
        val viewHolderBlank = binding.linesView.layoutManager?.findViewByPosition(nextBlankLineId.first) ?: return
        val viewHolderOption = binding.placementsView.layoutManager?.findViewByPosition(nextOptionId) ?: return
        val tipToViewHolderRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f,
                resources.displayMetrics
            )

        // The blank gets an unlabeled outline, while the tip label sits on the option highlight
        // below it.
        val highlight = Highlight.Builder().apply {
            setView(viewHolderBlank)
            setShape(HighlightShape(tipToViewHolderRadius, tipToViewHolderRadius, 4f))
        }.build()

        TourBuilder.create(this)
            .setHighlightParameters(
                highlight + Highlight.Builder().apply {
                    setView(viewHolderOption)
                    setShape(HighlightShape(tipToViewHolderRadius, tipToViewHolderRadius, 40f))
                    setLabel(tip.root)
                    setPosition(
                        HighlightPosition.Side.BOTTOM + HighlightPosition.Anchor.CENTER
                    )
                    setPadding(
                        HighlightPadding(
                            left = (tipToViewHolderRadius * 4).toInt(),
                            right = (tipToViewHolderRadius * 4).toInt(),
                            bottom = tipToViewHolderRadius.toInt()
                        )
                    )
                }.build()
            )
            .setCancelable(true)
            .show()
        PracticeStep.FILL_BLANK.markTutorialShown(binding.root.context)
    }

    private fun submitAnswers(quiz: Quiz, binding: PelveTecFragmentFillBlankBinding) {
        // The commit callback ensures the option list holds the new placements before the
        // highlight is scheduled.
        optionAdapter.submitList(quiz.placements) {
            postHighlight(binding,quiz)
        }
    }

    private fun postHighlight(binding: PelveTecFragmentFillBlankBinding,quiz: Quiz) {
        // Posting defers the tour until after the option list's next layout pass, when view
        // holders for the new items can be found.
        binding.placementsView.post {
            applyState(quiz)
        }
    }

    private fun applyState(quiz: Quiz) {
        highlightNextBlank(quiz)
    }

    /**
     * Runs from the player's prepared callback and only reveals the play button.
     */
    private fun showHighlightOnPrepared(audioPlayer: MediaPlayer) {
        binding?.playPauseButton?.visibility = View.VISIBLE
    }

    /**
     * Only an ACTION_DOWN over a child is intercepted; onTouchEvent is called right away so the
     * down event itself starts the drag.
     */
    private class DragListener : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val intercept = rv.findChildViewUnder(e.x, e.y) != null && e.action == MotionEvent.ACTION_DOWN
            if (intercept) onTouchEvent(rv, e)
            return intercept
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            if (e.action != MotionEvent.ACTION_DOWN) return
            val childView = rv.findChildViewUnder(e.x, e.y) ?: return
            val viewHolder = rv.findContainingViewHolder(childView) as? LabelAdapter.LabelViewHolder ?: return
            val item = viewHolder.item ?: return
            // Labels already placed in a blank cannot be dragged again.
            if (item.isUsed) return
            // The label id is passed as local state, so the drop side reads it from the drag event
            // rather than from the empty clip data.
            ViewCompat.startDragAndDrop(
                childView, // view,
                ClipData.newPlainText("", ""), // data,
                View.DragShadowBuilder(childView), // shadowBuilder,
                item.id,
                0//flags
            )
        }

        /**
         * Children's requests to stop interception are ignored, so dragging keeps working while
         * nested views handle touches.
         */
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
    }
}
