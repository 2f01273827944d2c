/*
 * Arguments are read once in onCreate. onViewCreated fills the prompt list and the answer list,
 * then wires either drag-and-check or tap handling depending on the question type. Both answer
 * paths set answered, colour the rows through mark, and end in finish. finish updates the
 * activity-scoped counter and progress view models, plays a sound and shows the result dialog. The
 * answered flag blocks a second answer until the counter's correct value equals this page's pos
 * again, which reshows the answers. Audio from either list goes through onAudioToggled, which
 * holds at most one player.
 */
package screens

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.quiz.CounterViewModel
import com.example.quizmodule.progressdb.ProgressViewModel
import com.example.quizmodule.question.All
import quiz.QuizResultDialog
import quiz.resources.Drawables
import quiz.resources.Ids
import quiz.resources.Layouts
import quiz.resources.Raws
import quiz.ui.AudioPlaybackListener
import quiz.ui.MixedQuestionAdapter
import quiz.ui.ReorderableQuestionAdapter

/**
 * One page of a quiz group: the prompt items, then the answers. A CHOICE question is answered by
 * tapping an answer, an ORDER question by dragging the answers into order and checking. A right
 * answer counts in hints, adds the bonus and the group's progress share (ratio); a wrong one counts
 * in streak, the wrong-answer count that the group's congrats dialog shows. Then the result dialog
 * moves on (or restarts the group).
 */
class QuizFragment : Fragment(), AudioPlaybackListener {
    private val counter: CounterViewModel by activityViewModels()
    private val progressViewModel: ProgressViewModel by activityViewModels()

    private lateinit var quiz: All
    /**
     * This page's index, compared with the counter's correct value to detect a restart.
     */
    private var pos = 0
    /**
     * Passed unchanged to addProgress.
     */
    private var mode = 0
    /**
     * Progress share added for a right answer, unless that answer completes the group.
     */
    private var ratio = 0f
    /**
     * Set by choose and checkOrder before marking; cleared only by the restart observer.
     */
    private var answered = false
    private var player: MediaPlayer? = null
    /**
     * Created with the fragment, not with its view, so it outlives view recreation.
     * applyFiftyFifty reaches rows through its holders.
     */
    private val answers = ReorderableQuestionAdapter()
    /**
     * Nulled in onDestroyView, so mark and showAnswers skip their view work when there is no view.
     */
    private var answerList: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        quiz = args.getSerializable(ARG_QUIZ) as All
        pos = args.getInt(ARG_POS)
        mode = args.getInt(ARG_MODE)
        ratio = args.getFloat(ARG_RATIO)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(Layouts.fragment_quiz, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(Ids.question_layout).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MixedQuestionAdapter().also {
                it.setItems(quiz.question)
                it.setAudioListener(this@QuizFragment)
            }
        }
        val list = view.findViewById<RecyclerView>(Ids.answer_recycler)
        answerList = list
        list.layoutManager = LinearLayoutManager(context)
        answers.setAudioListener(this)
        // Called before the adapter is set, when the list has no children yet, so only the items
        // load. The row reset inside matters on later calls.
        showAnswers()
        list.adapter = answers
        if (quiz.type == ORDER) {
            ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
                override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                    // Once answered, drags are refused so the checked order stays as marked.
                    if (answered) return false
                    answers.moveItem(from.absoluteAdapterPosition, to.absoluteAdapterPosition)
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
            }).attachToRecyclerView(list)
            view.findViewById<View>(Ids.order_check).apply {
                visibility = View.VISIBLE
                setOnClickListener { checkOrder() }
            }
        } else {
            // Tap handlers are set on each row as it attaches. The position is read at click time,
            // so a recycled row reports its current item.
            list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(child: View) {
                    child.setOnClickListener { choose(list.getChildAdapterPosition(child)) }
                }

                override fun onChildViewDetachedFromWindow(child: View) {}
            })
        }
        // A restarted group comes back to its pages: an answered page is shown afresh.
        counter.correct.observe(viewLifecycleOwner) {
            // Only this page reacts, and only if it was answered; an unanswered page keeps its
            // state.
            if (it == pos && answered) {
                answered = false
                showAnswers()
            }
        }
    }

    private fun showAnswers() {
        // Only ORDER answers are shuffled. CHOICE keeps the given order because choose compares
        // the tapped position with quiz.answer. shuffled returns a new list, so quiz.answers stays
        // the reference for checkOrder.
        answers.setItems(if (quiz.type == ORDER) quiz.answers.shuffled() else quiz.answers)
        answers.notifyDataSetChanged()
        answerList?.let { list ->
            for (i in 0 until list.childCount) list.getChildAt(i).apply {
                setBackgroundResource(Drawables.answer_shape)
                visibility = View.VISIBLE
            }
        }
    }

    /** A CHOICE answer was tapped: the one at position in quiz.answers. */
    private fun choose(position: Int) {
        // NO_POSITION comes from a child whose adapter position is unknown; such taps are dropped
        // without using up the answer.
        if (answered || position == RecyclerView.NO_POSITION) return
        answered = true
        val right = position == quiz.answer
        // The right answer is always marked, and the tapped row is marked wrong only if it
        // differs. Example: tapping 2 when the answer is 0 colours row 0 right and row 2 wrong.
        mark(quiz.answer, true)
        if (!right) mark(position, false)
        finish(right)
    }

    private fun checkOrder() {
        if (answered) return
        answered = true
        // List equality compares element by element, so right needs every answer back in its
        // original position.
        val right = answers.items == quiz.answers
        // Each row is marked on its own, so a partly right order shows both colours.
        answers.items.forEachIndexed { i, item -> mark(i, item == quiz.answers[i]) }
        finish(right)
    }

    private fun mark(position: Int, right: Boolean) {
        // Only rows with a current view holder get coloured; rows off screen are left as they are.
        answerList?.findViewHolderForAdapterPosition(position)?.itemView?.setBackgroundResource(
            if (right) Drawables.hnter_quiz_correct_answer else Drawables.hnter_quiz_wrong_answer
        )
    }

    private fun finish(right: Boolean) {
        if (right) {
            counter.incrementHints()
            counter.incrementBonus()
            // The right answer that ends a round answered all right completes the group, whatever
            // the division of 100 by its size left over.
            val pages = parentFragment?.view?.findViewById<ViewPager2>(Ids.quiz_pager)?.adapter?.itemCount
            // Example: 3 pages with ratio 33.3 add 33.3 for each right answer until hints equals
            // 3, then add 100. Without a parent pager, pages is null and only ratio is added.
            progressViewModel.addProgress(mode, if (counter.hints.value == pages) 100f else ratio)
        } else {
            counter.incrementStreak()
        }
        // create returns null when the sound cannot be made, and then nothing plays. Each player
        // releases itself on completion and is not kept in player.
        MediaPlayer.create(context, if (right) Raws.correct_answer else Raws.wrong_answer)?.apply {
            setOnCompletionListener { it.release() }
            start()
        }
        QuizResultDialog().apply { setPassed(right) }
            .show(requireActivity().supportFragmentManager, RESULT_TAG)
    }

    /**
     * The 50:50 joker: hides half of the wrong answers (leaving at least one) of an unanswered
     * CHOICE question and spends one joker.
     */
    fun applyFiftyFifty() {
        if (answered || quiz.type == ORDER) return
        // Example: 4 answers hide min(2, 2) = 2 wrong ones and 3 answers hide 1. With 2 answers
        // the count is 0, so nothing is hidden and no joker is spent.
        val count = minOf(quiz.answers.size / 2, quiz.answers.size - 2)
        if (count <= 0) return
        // Only indices other than quiz.answer are candidates. A row with no holder stays visible,
        // while the joker is still spent.
        quiz.answers.indices.filter { it != quiz.answer }.shuffled().take(count).forEach {
            answers.holders[it]?.itemView?.visibility = View.INVISIBLE
        }
        counter.decrementRemaining()
    }

    override fun onAudioToggled(view: CompoundButton, url: String?, stop: Boolean) {
        // Any toggle first releases the current player, so starting one sound stops the previous
        // one.
        stopAudio()
        if (stop || url == null) return
        try {
            MediaPlayer().also { player = it }.apply {
                setDataSource(url)
                // prepareAsync returns at once and playback starts in the prepared callback.
                // Completion unchecks the toggle that started it.
                setOnPreparedListener { it.start() }
                setOnCompletionListener { view.isChecked = false }
                prepareAsync()
            }
        } catch (e: Exception) {
            stopAudio()
            view.isChecked = false
        }
    }

    private fun stopAudio() {
        player?.release()
        player = null
    }

    override fun onPause() {
        // Releasing here stops sound when the page leaves the screen or the app goes to the
        // background.
        stopAudio()
        super.onPause()
    }

    override fun onDestroyView() {
        answerList = null
        super.onDestroyView()
    }

    companion object {
        const val ORDER = "ORDER"
        const val RESULT_TAG = "QuizResultDialog"
        private const val ARG_POS = "pos"
        private const val ARG_MODE = "mode"
        private const val ARG_QUIZ = "quiz"
        private const val ARG_RATIO = "ratio"

        /**
         * All four values go into arguments, so a recreated fragment reads them back in onCreate.
         * The quiz travels as a Serializable.
         */
        fun newInstance(pos: Int, mode: Int, quiz: All, ratio: Float) = QuizFragment().apply {
            arguments = bundleOf(ARG_POS to pos, ARG_MODE to mode, ARG_QUIZ to quiz, ARG_RATIO to ratio)
        }
    }
}
