/*
 * setWords turns each pair into two cards with the same pairId, deals the first BOARD_SIZE pairs
 * into two independently shuffled columns and queues the rest. Every selection in either column
 * calls checkSelection, which acts only once both columns have a selected card. A match hands the
 * next queued pair to the matched cards, updates the streak and counts, and reports onCorrect, and
 * then onAllCorrect once every pair is matched. A mismatch resets the streak and reports onWrong.
 */
package lib.module.flashcards.presentation.custom.matchgameview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.flashcards.binding.FlashCardsMatchGameBinding
import lib.module.flashcards.WordPair
import ui.flashcards.FlashcardAdapter
import ui.flashcards.model.FlashcardItem

/**
 * The match board: source words on the left, target words on the right, [BOARD_SIZE] rows. Selecting
 * one card in each column checks them: a pair turns green and makes way for the next pair in line,
 * a wrong one turns red and resets the combo.
 */
class MatchGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = FlashCardsMatchGameBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both columns report selections to the same checkSelection. Sound clicks pass the card's text
     * and language flag on.
     */
    private val leftAdapter = FlashcardAdapter(::checkSelection) { onSoundClick(it.text, it.isEnglish) }
    private val rightAdapter = FlashcardAdapter(::checkSelection) { onSoundClick(it.text, it.isEnglish) }
    /**
     * This queue holds the pairs not yet on the board, in their original order.
     */
    private val waiting = ArrayDeque<Pair<FlashcardItem, FlashcardItem>>()

    var totalWords = 0
        private set
    var correctCount = 0
        private set
    var bestCombo = 0
        private set
    /**
     * combo is the current run of correct matches, and bestCombo keeps its highest value.
     */
    private var combo = 0

    /**
     * The listeners default to doing nothing, so the view works before any are set.
     */
    private var onSoundClick: (String, Boolean) -> Unit = { _, _ -> }
    private var onCorrect: (Int, Int) -> Unit = { _, _ -> }
    private var onWrong: () -> Unit = {}
    private var onAllCorrect: () -> Unit = {}

    init {
        binding.recyclerLeft.layoutManager = LinearLayoutManager(context)
        binding.recyclerRight.layoutManager = LinearLayoutManager(context)
        binding.recyclerLeft.adapter = leftAdapter
        binding.recyclerRight.adapter = rightAdapter
        // Item animators are turned off, so cards change without the default change animation.
        binding.recyclerLeft.itemAnimator = null
        binding.recyclerRight.itemAnimator = null
    }

    fun setOnSoundClickListener(listener: (word: String, isEnglish: Boolean) -> Unit) { onSoundClick = listener }
    fun setOnCorrectListener(listener: (combo: Int, total: Int) -> Unit) { onCorrect = listener }
    fun setOnWrongListener(listener: () -> Unit) { onWrong = listener }
    fun setAllCorrectListener(listener: () -> Unit) { onAllCorrect = listener }

    /** Starts a new game with these pairs. */
    fun setWords(pairs: List<WordPair>) {
        // All counters and the queue are reset, so a new call starts a fresh game.
        totalWords = pairs.size
        correctCount = 0
        bestCombo = 0
        combo = 0
        waiting.clear()
        // The pair's index is the pairId of both cards. The source card has isEnglish false and
        // the target card true.
        pairs.forEachIndexed { index, pair ->
            waiting += FlashcardItem(pair.source.word, index, false) to FlashcardItem(pair.target.word, index, true)
        }
        // Example: 8 pairs put 5 on the board and leave 3 waiting, while 3 pairs put all 3 on the
        // board.
        val board = List(minOf(BOARD_SIZE, waiting.size)) { waiting.removeFirst() }
        // The columns are shuffled separately so that matching cards do not share a row.
        leftAdapter.submitItems(board.map { it.first }.shuffled())
        rightAdapter.submitItems(board.map { it.second }.shuffled())
    }

    private fun checkSelection() {
        // Nothing happens until both columns have a selection.
        val left = leftAdapter.findSelectedItem() ?: return
        val right = rightAdapter.findSelectedItem() ?: return
        if (left.pairId == right.pairId) {
            // Once the queue is empty, matched cards get no next item.
            waiting.removeFirstOrNull()?.let { (nextLeft, nextRight) ->
                left.nextItem = nextLeft
                right.nextItem = nextRight
            }
            leftAdapter.markCorrect(left)
            rightAdapter.markCorrect(right)
            combo++
            correctCount++
            bestCombo = maxOf(bestCombo, combo)
            // For example, a third match in a row reports combo 3 with the running correct count.
            onCorrect(combo, correctCount)
            // With 8 pairs, onAllCorrect fires on the eighth match.
            if (correctCount == totalWords) onAllCorrect()
        } else {
            leftAdapter.markWrong(left)
            rightAdapter.markWrong(right)
            // A mismatch clears only the streak. correctCount and bestCombo keep their values.
            combo = 0
            onWrong()
        }
    }

    companion object {
        const val BOARD_SIZE = 5
    }
}
