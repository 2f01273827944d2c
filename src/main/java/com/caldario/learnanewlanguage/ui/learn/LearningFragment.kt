/*
 * Runs a step-by-step quiz for one keyword inside a ViewPager2 that the user cannot swipe. The
 * view model's keyword flow loads that keyword's questions into the pager adapter. Each page
 * change refreshes the progress bar, the stage image and the question header. Each checked answer
 * plays a sound, then either moves to the next page after a short pause or saves progress and
 * opens a congratulations sheet. A "refresh" result on the back stack entry rewinds to the first
 * page and completes the session, and one shared MediaPlayer is stopped on pause and released on
 * detach.
 */
package com.caldario.learnanewlanguage.ui.learn

import android.media.MediaPlayer
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.caldario.learnanewlanguage.R
import app.ui.binding.LearningBinding as FragmentLearningBinding
import com.caldario.learnanewlanguage.ui.sheet.LanguageBottomSheet
import com.caldario.learnanewlanguage.ui.sheet.LearnExitDialog
import app.core.AnalyticsEvents
import app.core.AndroidUtils.isActivityAlive
import app.core.safeNavigateTo
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.question.ui.KeywordQuizViewModel
import app.quiz2.QuizPagerAdapter
import app.lang.LanguagePreferences
import sound.SoundEffect
import utils.ConnectivityChecker
import app.ui2.playRawResource
import app.vocab.Question
import app.vocab.Question.TranslationQuestion

class LearningFragment :
    HiltLearningFragment(FragmentLearningBinding::inflate) {

    private val viewModel: KeywordQuizViewModel by viewModels()

    @Inject
    lateinit var repository: LanguagePreferences

    /**
     * Created once per fragment instance, so it outlives view recreation; detachPager only unhooks
     * it from the pager.
     */
    private val adapter by lazy { createAdapter() }

    /**
     * onPageSelected indexes this list by page index, so the stage_progress array needs at least
     * as many entries as the adapter has pages.
     */
    private val resourceIds by lazy { loadStageResourceIds() }

    private val pageListener by lazy { createPageListener() }

    /**
     * One player is shared by every sound effect; onPause stops it and onDetach releases it.
     */
    private val player by lazy { createMediaPlayer() }

    private fun createAdapter(): QuizPagerAdapter = QuizPagerAdapter(this)

    private fun createMediaPlayer(): MediaPlayer = MediaPlayer()

    private fun createPageListener(): PageChangeListener = PageChangeListener()

    /**
     * Entries that are not resources come back as 0; the TypedArray is recycled only after every
     * id has been copied into the list.
     */
    private fun loadStageResourceIds(): List<Int> {
        val array = resources.obtainTypedArray(R.array.stage_progress)
        val list = (0 until array.length()).map { array.getResourceId(it, 0) }
        array.recycle()
        return list
    }

    /**
     * With user input off, the page changes only through advanceOrFinish, resetPager or the
     * keyword collector; offscreenPageLimit 1 keeps the neighbouring page built.
     */
    private fun setupPager(b: FragmentLearningBinding) {
        b.viewPager.isUserInputEnabled = false
        b.viewPager.offscreenPageLimit = 1
        b.viewPager.adapter = adapter
        b.viewPager.registerOnPageChangeCallback(pageListener)

        b.back.setOnClickListener(::onExitClicked)

        b.block.visibility = GONE
        b.know.setOnClickListener(::onKnowClicked)
    }

    private fun detachPager(b: FragmentLearningBinding) {
        b.viewPager.unregisterOnPageChangeCallback(pageListener)
        b.viewPager.adapter = null
    }

    /**
     * With 5 items, an answer on page 3 moves to page 4, and an answer on page 4 takes the finish
     * branch.
     */
    private fun advanceOrFinish(b: FragmentLearningBinding) {
        if (b.viewPager.currentItem < adapter.itemCount - 1) {
            // Launched in the view's scope, so the delayed page change is cancelled if the view is
            // destroyed; block stays visible for the 300 ms pause.
            viewLifecycleOwner.lifecycleScope.launch {
                b.block.visibility = VISIBLE
                delay(300)
                b.viewPager.setCurrentItem(b.viewPager.currentItem + 1, true)
                b.block.visibility = GONE
            }
        } else {
            // Progress is saved and the sound plays before the activity checks, so both happen
            // even when the sheet is not shown.
            viewModel.saveProgress()
            playFeedback(SoundEffect.CONGRATULATIONS, player)
            val activity = activity
            if (isActivityAlive(activity).not()) return
            if (activity !is AppCompatActivity) return
            // If no keyword has been emitted yet, the sheet is skipped.
            val keyword = viewModel.keywordFlow.value ?: return
            globalNavigateTo {
                actionGlobalLanguageBottomSheet(LanguageBottomSheet.Type.LEARNED_CONGRATS, keyword.keyword)
            }
        }
    }

    private fun showExitDialog() {
        val dialog = LearnExitDialog {
            val nav = findNavController()
            // The pop is not inclusive, so homeFragment stays as the top destination; if it is not
            // on the back stack, the code navigates to it instead.
            val popped = nav.popBackStack(R.id.homeFragment, false)
            if (popped.not()) nav.navigate(R.id.homeFragment)
        }
        if (isAdded) dialog.show(parentFragmentManager, "exit_dialog")
    }

    /**
     * On page 0, progress stays INVISIBLE so it keeps its space, while stage and topContainer are
     * GONE.
     */
    private fun onPageSelected(index: Int) = binding {
        updateProgress(index)

        progress.visibility = if (index == 0) INVISIBLE else VISIBLE
        stage.visibility  = if (index == 0) GONE else VISIBLE
        topContainer.visibility = if (index == 0) GONE else VISIBLE

        if (adapter.itemCount > 0) updateQuestion(adapter.getItem(index))

        stage.setImageResource(resourceIds[index])
    }

    /**
     * A false result is ignored; a true one stops audio, rewinds the pager if it has pages, and
     * then tells the view model the session is complete.
     */
    private fun onRefreshResult(result: Boolean) {
        if (result) {
            player.stop()
            if (adapter.itemCount > 0) binding { resetPager(this) }
            viewModel.completeSession()
        }
    }

    private fun resetPager(b: FragmentLearningBinding) {
        b.viewPager.setCurrentItem(0, false)
    }

    private fun onExitClicked(v: View) {
        showExitDialog()
    }

    private fun onKnowClicked(v: View) {
        viewModel.finishKeyword()
    }

    private fun updateProgress(index: Int) = binding {
        progress.setProgress(index, true)
    }

    /**
     * The height is reset to WRAP_CONTENT first so that a cap set for an earlier question does not
     * carry over.
     */
    private fun updateQuestion(question: Question) = binding {
        val params = topContainer.layoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        topContainer.layoutParams = params
        top.setTextOrHide(question.translation)
        body.setTextOrHide(question.displayText)
        bottom.setTextOrHide(question.reading)
        know.visibility = if (question is TranslationQuestion) VISIBLE else GONE

        // Cap the question area at 160dp
        val maxPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 160f, resources.displayMetrics
        )
        // The cap is applied only after layout, once the real height is known; at density 2.0 the
        // limit is 320 px, so a measured height of 400 becomes 320.
        topContainer.doOnLayout {
            if (topContainer.height > maxPx) {
                val lp = topContainer.layoutParams as LinearLayout.LayoutParams
                lp.height = maxPx.roundToInt()
                topContainer.layoutParams = lp
            }
        }
    }

    /**
     * A null text hides the view and keeps its old text; an empty string still shows the view.
     */
    private fun TextView.setTextOrHide(
        text: String?,
    ) {
        text?.let { this.text = it }
        this.visibility = if (text != null) VISIBLE else GONE
    }

    /**
     * A false answer is recorded through the view model, and a null answer plays no sound; in
     * every case the pager still advances or finishes.
     */
    fun onAnswerChecked(correct: Boolean?) {
        if (correct == false) viewModel.recordView()

        val feedback = when (correct) {
            true -> SoundEffect.CORRECT
            false -> SoundEffect.WRONG
            null -> null
        }
        feedback?.let { playRawResource(player, it.resId) }
        binding { advanceOrFinish(this) }
    }

    override fun onDestroyView() {
        // Runs before super so the binding is still reachable when the callback and adapter are
        // removed.
        binding { detachPager(this) }
        super.onDestroyView()
    }

    override fun onDetach() {
        // Because the player is lazy, this creates a player if none was ever used and then
        // releases it.
        player.release()
        super.onDetach()
    }

    override fun onPause() {
        player.stop()
        super.onPause()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        AnalyticsEvents.trackPageSeen("learning")

        binding { setupPager(this) }

        val activity = activity
        // The back callback is tied to viewLifecycleOwner, so it is removed along with the view.
        if (isActivityAlive(activity) && activity is AppCompatActivity) {
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        showExitDialog()
                    }
                },
            )
        }

        val keywordFlow = viewModel.keywordFlow

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; collectLatest drops work for
            // a keyword once a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                keywordFlow.collectLatest { keyword ->
                    keyword ?: return@collectLatest
                    // The pager is reloaded only when the keyword id changes. The adapter is
                    // detached while its items are replaced, then reattached at page 0. A repeat
                    // emission of the same keyword only refreshes the meaning and the current
                    // page.
                    if (adapter.isSelected(keyword.keywordId).not()) {
                        binding { viewPager.adapter = null }
                        adapter.setItems(keyword.keywordId, keyword.questions)
                        binding {
                            viewPager.adapter = adapter
                            viewPager.setCurrentItem(0, false)
                        }
                    }
                    binding {
                        bottom.text = keyword.meaning
                        onPageSelected(viewPager.currentItem)
                    }
                }
            }
        }

        val checker = ConnectivityChecker(view.context)
        // When offline, the fragment navigates straight back to home.
        if (checker.isConnected() == false) {
            safeNavigateTo(SafeNavigate.instance) { actionLearningFragmentToHomeFragmentAfterLearning() }
        }

        // Another destination sets "refresh" on this entry's saved state handle; each value posted
        // there reaches onRefreshResult.
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Boolean>("refresh")
            ?.observe(viewLifecycleOwner) { result ->
                onRefreshResult(result)
            }
    }

    /**
     * Registered in setupPager and removed in detachPager; it forwards selections so that swipes
     * and programmatic moves take the same path.
     */
    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(index: Int) {
            this@LearningFragment.onPageSelected(index)
        }
    }
}
