package viewmodel

import androidx.lifecycle.ViewModel
import com.obvara.pelvetec.data.ListeningItem
import com.obvara.pelvetec.data.rewrite.RewriteItem
import com.obvara.pelvetec.data.rewrite.RewriteLine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The rewrite exercise: the second half of each line is hidden; the learner selects a line and taps
 * its words back in order. [rewriteState] holds the selected line's slots (chip index, word, right
 * place) and its word chips (word, placed).
 */
class RewriteViewModel : ViewModel() {
    private var storyLines: List<String> = emptyList()
    private var hidden: List<List<String>> = emptyList()
    private val solved = mutableSetOf<Int>()
    private var selectedLine: Int? = null
    private var chips: List<String> = emptyList()
    private val slots = mutableListOf<Int>()

    private val mutableLines = MutableStateFlow<List<RewriteLine>>(emptyList())
    val lines: StateFlow<List<RewriteLine>> = mutableLines

    private val mutableState =
        MutableStateFlow<Pair<List<Triple<Int, String?, Boolean>?>, List<Pair<String, Boolean>>>>(emptyList<Triple<Int, String?, Boolean>?>() to emptyList())
    val rewriteState: StateFlow<Pair<List<Triple<Int, String?, Boolean>?>, List<Pair<String, Boolean>>>> = mutableState

    fun loadItem(item: ListeningItem) {
        storyLines = item.lines.map { it.trim() }
        hidden = storyLines.map { line -> line.split(" ").let { it.subList(it.size / 2, it.size) } }
        solved.clear()
        selectedLine = null
        publish()
    }

    fun select(item: RewriteItem.Rewrite) {
        if (item.solved) return
        selectedLine = item.lineId
        chips = hidden[item.lineId].shuffled()
        slots.clear()
        publish()
    }

    /** Puts chip [index] into the next empty slot; true when it is the word that belongs there. */
    fun checkAnswer(index: Int): Boolean {
        val line = selectedLine ?: return false
        if (index in slots || index !in chips.indices) return false
        slots += index
        val correct = chips[index] == hidden[line][slots.size - 1]
        if (slots.map { chips[it] } == hidden[line]) {
            solved += line
            selectedLine = null
        }
        publish()
        return correct
    }

    /** Takes the word in slot [index] out again, with every word after it. */
    fun chooseWord(index: Int) {
        if (index !in slots.indices) return
        while (slots.size > index) slots.removeAt(slots.size - 1)
        publish()
    }

    fun isComplete(): Boolean = storyLines.isNotEmpty() && solved.size == storyLines.size

    private fun publish() {
        mutableLines.value = storyLines.mapIndexed { id, line ->
            val words = line.split(" ")
            val shown = words.subList(0, words.size - hidden[id].size).joinToString(" ")
            val items = listOfNotNull(
                shown.takeIf { it.isNotEmpty() }?.let { RewriteItem.Text("$it ") },
                RewriteItem.Rewrite(id, hidden[id].joinToString(" "), id in solved, id == selectedLine),
            )
            RewriteLine(items, line)
        }
        val line = selectedLine
        mutableState.value = if (line == null) {
            emptyList<Triple<Int, String?, Boolean>?>() to emptyList()
        } else {
            hidden[line].indices.map { slot ->
                slots.getOrNull(slot)?.let { Triple(it, chips[it], chips[it] == hidden[line][slot]) }
            } to chips.mapIndexed { index, word -> word to (index in slots) }
        }
    }
}
