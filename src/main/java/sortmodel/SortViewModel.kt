package sortmodel

import androidx.lifecycle.ViewModel
import app.listening2.model.PracticeItem
import app.listening2.model.PracticeLine
import com.obvara.pelvetec.data.ListeningItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** The sentence sort: each story line with its words shuffled, handed out once, and whether all are in order. */
class SortViewModel : ViewModel() {
    class SortItem(val sentence: PracticeLine)

    private var storyId: String? = null
    private var lines: List<PracticeLine> = emptyList()
    private val items = Channel<SortItem>(Channel.UNLIMITED)
    private val completed = MutableStateFlow(false)

    fun setItem(item: ListeningItem) {
        if (storyId == item.id) return
        storyId = item.id
        lines = item.lines.mapIndexed { id, line ->
            val words = line.trim().split(" ").mapIndexed { index, word -> PracticeItem(word, index) }
            // A sentence of more than one word never starts in its own order.
            var shuffled = words.shuffled()
            while (words.size > 1 && shuffled == words) shuffled = words.shuffled()
            PracticeLine(line, id, shuffled.toMutableList())
        }
        lines.forEach { items.trySend(SortItem(it)) }
        checkCompleted()
    }

    fun sortItems(): Flow<SortItem> = items.receiveAsFlow()

    fun completedFlow(): Flow<Boolean> = completed

    fun checkCompleted() {
        completed.value = lines.isNotEmpty() && lines.all { it.isCompleted }
    }
}
