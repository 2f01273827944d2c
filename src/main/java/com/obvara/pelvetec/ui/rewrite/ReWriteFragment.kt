/*
 * Runs the rewrite step of a listening practice: it loads the item chosen in the shared
 * ListeningViewModel into a RewriteViewModel, then renders that view model's lines and rewrite
 * state into a RecyclerView and two rows of blank views. Three collectors, active only while the
 * view is resumed, redraw on each emission and show one-time tips gated by PracticeStep flags.
 * Clip audio arrives from the shared SpeechViewModel into a looping MediaPlayer, and
 * text-to-speech reads single lines. Each path stops the other so the two never play at once. The
 * players live as long as the fragment, while the TextToSpeech engine and the binding are rebuilt
 * for each view.
 */
package com.obvara.pelvetec.ui.rewrite

import adapter.RewriteAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.helper.ads.library.core.utils.showAdFromFragment
import com.obvara.pelvetec.data.rewrite.RewriteItem
import com.obvara.pelvetec.data.rewrite.RewriteLine
import com.obvara.pelvetec.ui.listening.ListeningViewModel
import com.obvara.pelvetec.ui.main.PelveTecActivity
import app.core.AndroidUtils
import app.core.safeNavigateTo
import databinding.ItemFillBlankBinding
import app.pelvetec.databinding.ItemTipBinding
import app.pelvetec.databinding.PelveTecFragmentRewriteBinding
import app.listening3.FavoritesStore
import app.listening3.PracticeStep
import app.listening3.playRawResource
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.pelvetec.DrawableIds
import app.pelvetec.FeedbackStringIds
import app.pelvetec.StringIds
import shapes.Shape
import app.speech.SpeechViewModel
import tooltip.Alignment
import tooltip.Padding
import tooltip.TourStep
import app.tour.TourBuilder
import viewmodel.RewriteViewModel

class ReWriteFragment : Fragment(), TextToSpeech.OnInitListener {

    /**
     * Scoped to this fragment, while the two view models below are shared with the activity, so
     * the selected item and the audio state outlive this screen.
     */
    private val rewriteViewModel by viewModels<RewriteViewModel>()
    private val listeningViewModel by activityViewModels<ListeningViewModel>()
    private val audioViewModel by activityViewModels<SpeechViewModel>()

    private var binding: PelveTecFragmentRewriteBinding? = null
    private var tts: TextToSpeech? = null
    /**
     * Guards every speak call; it is false until onInit reports SUCCESS for the engine created in
     * onViewCreated.
     */
    private var ttsReady: Boolean = false
    /**
     * Kept across view recreation and reused in onCreateView; onDestroyView detaches it from the
     * old RecyclerView first so it is never attached to two lists.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Created lazily and released only in onDestroy, so one player serves every view this fragment
     * creates.
     */
    private val audioPlayer by lazy {
        MediaPlayer()
    }

    /**
     * Separate from audioPlayer so the correct or wrong sound never interrupts the looping clip.
     */
    private val tipPlayer by lazy {
        MediaPlayer()
    }

    private val rewriteAdapter: RewriteAdapter by lazy {
        RewriteAdapter(
            onSpeak = {
                if (ttsReady) {
                    // Pausing the clip and resetting its icons keeps the speech and the clip from
                    // overlapping and leaves the play button matching the player.
                    if (audioPlayer.isPlaying) {
                        audioPlayer.pause()
                        binding?.let { b ->
                            b.waveform.setImageResource(0)
                            b.playPauseButton.setImageResource(DrawableIds.listening_practice_vc_play)
                        }
                    }
                    // QUEUE_FLUSH drops any line still being spoken, so tapping a second line
                    // replaces the first instead of queueing after it.
                    tts?.speak(it.text, TextToSpeech.QUEUE_FLUSH, null, "")
                }
            },
            onItemClick = {
                onReWriteItemClicked(it)
            }
        )
    }

    private val highlightColor = Color.parseColor("#98BBDB")

    private fun onReWriteItemClicked(item: RewriteItem.Rewrite) {
        rewriteViewModel.select(item)
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun onHintClicked(view: View) {
        // Navigation happens only in this callback. If the activity is gone or is not a
        // PelveTecActivity, no ad is requested and the click does nothing.
        val onAdDismiss = Runnable { navigateAfterAd() }

        val activity = activity
        if (activity != null && AndroidUtils.isActivityAlive(activity) && activity is PelveTecActivity) {
            val configKeys = activity.configKeys()
            showAdFromFragment(
                this,
                configKeys?.interstitialEnableKey,
                "listening_practice_rewrite",
                onAdDismiss,
            )
        }
    }

    private fun navigateAfterAd() {
        safeNavigateTo(RewriteNavArgs.Default) {
            toDirections()
        }
    }

    private fun onPlayToggle(b: PelveTecFragmentRewriteBinding, view: View) {
        // The button becomes visible only in onPlayerPrepared, so this guard blocks start() before
        // prepareAsync has finished.
        if (view.visibility != View.VISIBLE) return
        if (audioPlayer.isPlaying) {
            audioPlayer.pause()
            b.waveform.setImageResource(0)
            b.playPauseButton.setImageResource(DrawableIds.listening_practice_vc_play)
        } else {
            // Speech is stopped before the clip starts, mirroring the pause in onSpeak.
            tts?.stop()
            audioPlayer.start()
            Glide.with(b.waveform).load(FeedbackStringIds.listening_practice_audio_wave)
                .into(b.waveform)
            b.playPauseButton.setImageResource(DrawableIds.listening_practice_vc_pause)
        }
    }


    private fun showTip(view: View, textRes: Int) {
        val b = binding ?: return
        val tip = ItemTipBinding.inflate(LayoutInflater.from(b.root.context))
        tip.root.setText(textRes)
        // Six density-independent pixels in screen pixels; with a density of 2 it is 12f, giving
        // padding values 48, 0, 48 and 12.
        val dp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            6f,
            resources.displayMetrics,
        )
        TourBuilder.create(this)
            .setHighlightParameters(listOf(
                TourStep.Builder()
                    .setTarget(view)
                    .setShape(Shape(dp, dp, 40f))
                    .setContent(tip.root)
                    .setAlignments(listOf(Alignment.BOTTOM))
                    .setPadding(Padding((dp * 4).toInt(), 0, (dp * 4).toInt(), dp.toInt()))
                    .build()
            ))
            .setCancelable(true)
            .show()
    }

    /**
     * Rebuilds the row from scratch on every emission. A pair marked correct gets the highlight
     * tint, no text and no click handler. Any other pair shows its text and reports its list
     * index. For [("cat", true), ("dog", false)], the first view is a tinted empty blank and
     * tapping the second calls checkAnswer(1).
     */
    private fun renderFillBlanks(layout: LinearLayout, list: List<Pair<String, Boolean>>) {
        layout.removeAllViews()
        val inflater = LayoutInflater.from(layout.context)
        list.forEachIndexed { idx, (text, correct) ->
            val item = ItemFillBlankBinding.inflate(inflater, layout, false)
            item.root.setBackgroundResource(DrawableIds.listening_practice_fillblank_can_drag)
            if (correct) {
                item.root.setBackgroundTintList(
                    ColorStateList.valueOf(highlightColor)
                )
            } else {
                item.root.text = text
                item.root.setOnClickListener {
                    onFillBlankClicked(idx, it)
                }
            }
            layout.addView(item.root)
        }
    }

    private fun onFillBlankClicked(index: Int, view: View) {
        // The sound depends only on the returned boolean; any redraw comes from the view model's
        // state flow, not from this method.
        val correct = rewriteViewModel.checkAnswer(index)
        playRawResource(
            tipPlayer,
            if (correct)
                FeedbackStringIds.listening_practice_correct else FeedbackStringIds.listening_practice_wrong
        )
    }

    /**
     * A null slot draws the empty background with no text. A slot whose third value is true draws
     * as correct and is not clickable. Any other slot draws as wrong and stays clickable, so only
     * wrong choices can be changed through chooseWord.
     */
    private fun renderRewriteItems(layout: LinearLayout, list: List<Triple<*, String?, Boolean>?>) {
        layout.removeAllViews()
        val inflater = LayoutInflater.from(layout.context)
        list.forEachIndexed { idx, item ->
            val binding = ItemFillBlankBinding.inflate(inflater, layout, false)
            val background = if (item == null) {
                DrawableIds.listening_practice_rewrite_empty
            } else if (item.third) {
                DrawableIds.listening_practice_fillblank_correct
            } else {
                DrawableIds.listening_practice_fillblank_wrong
            }
            binding.root.setBackgroundResource(background)
            binding.root.text = item?.second.orEmpty()
            if (item != null && !item.third) {
                binding.root.setOnClickListener {
                    onRewriteChoiceClicked(idx, it)
                }
            }
            layout.addView(binding.root)
        }
    }

    private fun onRewriteChoiceClicked(idx: Int, view: View) {
        rewriteViewModel.chooseWord(idx)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val b = PelveTecFragmentRewriteBinding.inflate(inflater, container, false)
        b.linesList.layoutManager = layoutManager ?: LinearLayoutManager(
            b.root.context,
            LinearLayoutManager.VERTICAL,
            false,
        ).also {
            layoutManager = it
        }
        b.linesList.adapter = rewriteAdapter
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        binding?.linesList?.let {
            it.adapter = null
            it.layoutManager = null
        }
        binding = null
        // The player is stopped here but released only in onDestroy, because a new view of the
        // same fragment reuses it.
        audioPlayer.stop()
        tts?.stop()
        // The engine is shut down and dropped with each view; onViewCreated builds a fresh one, so
        // speech never outlives its screen.
        tts?.shutdown()
        tts = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        audioPlayer.release()
        tipPlayer.release()
        super.onDestroy()
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            ttsReady = true
            val activity = activity
            // The language is set only on success and only when the host is a live
            // PelveTecActivity; otherwise the engine keeps its default.
            if (AndroidUtils.isActivityAlive(activity) && activity is PelveTecActivity) {
                tts?.language = activity.language()?.let { Locale(it) }
            }
        } else {
            ttsReady = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reset before creating the engine, because onInit arrives asynchronously and the previous
        // view may have left this true.
        ttsReady = false
        // Passes an explicit engine package, so this instance uses that engine rather than the
        // device default.
        tts = TextToSpeech(view.context, this, "com.google.android.tts")

        listeningViewModel.selectedItem?.let { item ->
            rewriteViewModel.loadItem(item)
        }
        val selectedItem = listeningViewModel.selectedItem
        if (selectedItem != null) {
            rewriteViewModel.loadItem(selectedItem)
            binding?.let { b ->
                b.titleText.text = selectedItem.title
                Glide.with(b.storyImage).load(selectedItem.image).into(b.storyImage)
                FavoritesStore.bindFavorite(
                    b.favButton,
                    selectedItem.id,
                    DrawableIds.listening_practice_ic_fav,
                    DrawableIds.listening_practice_ic_un_fav
                )
            }
        }

        binding?.let { b ->
            b.backButton.setOnClickListener { onBackClicked(it) }
            b.nextButton.setOnClickListener { onHintClicked(it) }
            b.playPauseButton.setOnClickListener { onPlayToggle(b, it) }
        }

        // repeatOnLifecycle cancels collection when the view leaves RESUMED and restarts it on
        // resume, and collectLatest drops a redraw still running when a newer list arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                rewriteViewModel.lines.collectLatest { list ->
                    binding?.nextButton?.visibility = when {
                        rewriteViewModel.isComplete() -> View.VISIBLE
                        else -> View.GONE
                    }
                    val context = context
                    // Each tip is marked shown right after it is displayed, so it appears at most
                    // once across launches even though this block runs on every emission.
                    if (context != null && rewriteViewModel.isComplete()) {
                        if (!PracticeStep.RE_WRITE_COMPLETED.isTutorialShown(context)) {
                            binding?.nextButton?.let {
                                showTip(it, StringIds.listening_practice_rewrite_completed_tip)
                            }
                            PracticeStep.RE_WRITE_COMPLETED.markTutorialShown(context)
                        }
                    }

                    // Until the pre-tip was shown, point at the first line with a rewrite blank once laid out.
                    if (context == null || PracticeStep.RE_WRITE_PRE.isTutorialShown(context)) {
                        rewriteAdapter.submit(list)
                    } else {
                        // The callback delays the scroll until the adapter has taken the new list,
                        // so the target row can exist when it is looked up.
                        rewriteAdapter.submitWithCallback(list) {
                            postScrollToItem(list)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // content.first holds the rewrite slots and content.second holds the blanks to
                // pick from; both rows are redrawn on every emission.
                rewriteViewModel.rewriteState.collectLatest { content ->
                    val b = binding ?: return@collectLatest
                    renderRewriteItems(b.rewriteText, content.first)
                    renderFillBlanks(b.rewriteItem, content.second)
                    val rewritePart = content.second
                    // With else-if, at most one of the two tips appears per emission. The first
                    // tip comes as soon as blanks exist; the second needs a later emission with
                    // more than one slot.
                    if (rewritePart.isNotEmpty()) {
                        if (!PracticeStep.RE_WRITE.isTutorialShown(b.root.context)) {
                            showTip(b.writeContainer, StringIds.listening_practice_rewrite_tip)
                            PracticeStep.RE_WRITE.markTutorialShown(b.root.context)
                        } else if (content.first.size > 1) {
                            if (!PracticeStep.RE_WRITE_WRITE.isTutorialShown(b.root.context)) {
                                showTip(b.writeContainer, StringIds.listening_practice_rewrite_write_tip)
                                PracticeStep.RE_WRITE_WRITE.markTutorialShown(b.root.context)
                            }
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                audioViewModel.state.collectLatest { state ->
                    when (state) {
                        is SpeechViewModel.PlaybackState.Success -> {
                            // Each Success stops and resets the player before loading the new
                            // file, so a replaced clip never keeps playing over the next.
                            audioPlayer.isLooping = true
                            audioPlayer.stop()
                            audioPlayer.reset()
                            audioPlayer.setDataSource(state.audioFile.path)
                            audioPlayer.setOnPreparedListener { player ->
                                onPlayerPrepared(player)
                            }
                            audioPlayer.prepareAsync()
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    private fun postScrollToItem(list: List<RewriteLine>) {
        val b = binding ?: return
        // Posting waits for the RecyclerView to lay out the submitted rows; findViewByPosition
        // returns null for rows not yet laid out.
        b.linesList.post {
            scrollToFirstAnswer(list, b)
        }
    }

    private fun scrollToFirstAnswer(list: List<RewriteLine>, b: PelveTecFragmentRewriteBinding) {
        // Yields -1 when no line has a rewrite blank. findViewByPosition then returns no view, the
        // method returns early and the pre-tip stays unmarked, so a later emission retries.
        val index = list.indexOfFirst { line ->
            line.items.any {
                it is RewriteItem.Rewrite
            }
        }
        val lm = b.linesList.layoutManager ?: return
        // An off-screen row also has no view, so the tip waits for a later emission.
        val view = lm.findViewByPosition(index) ?: return
        showTip(view, StringIds.listening_practice_rewrite_pre_tip)
        PracticeStep.RE_WRITE_PRE.markTutorialShown(view.context)
    }

    private fun onPlayerPrepared(player: MediaPlayer) {
        // Revealing the button here is what enables onPlayToggle, whose first check rejects an
        // invisible button.
        binding?.playPauseButton?.visibility = View.VISIBLE
    }
}
