/*
 * Turns a story's lines into a fill-in-the-blank quiz and exposes it as a StateFlow of Quiz.
 * loadStory hides one randomly chosen word per line, pools the hidden words into shuffled
 * placements, and replaces the QuizEditor. selectAt and isAnswerCorrect then delegate to that
 * editor and publish the state it returns. The editor field and mutableState are shared by all
 * three methods, so loadStory must run before the others act on real content.
 */
package pelvetec.viewmodel

import androidx.lifecycle.ViewModel
import com.obvara.pelvetec.data.ListeningItem
import fillblank.LineDraft
import fillblank.PlacementDraft
import fillblank.Quiz
import fillblank.QuizEditor
import fillblank.SegmentBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ListeningViewModel : ViewModel() {

    /**
     * Starts with no lines or placements so that state has a value before any story is loaded.
     */
    private var editor =
        QuizEditor(
            lines = emptyList(),
            placements = emptyList()
        )

    private val mutableState = MutableStateFlow(editor.toState())
    val state: StateFlow<Quiz> = mutableState.asStateFlow()

    // Id of the currently loaded story
    private var currentStoryId: String? = null

    /**
     * Builds one blank per line. Calling again with the loaded story's id leaves the current quiz
     * and its placed answers as they are.
     */
    fun loadStory(story: ListeningItem) {
        // Skip a story that is already loaded
        if (currentStoryId == story.id) return
        currentStoryId = story.id

        val storyLines = story.lines.map { it.trim() }

        // Pick one word per line and build segments
        val lineSegments: MutableList<MutableList<Segment>> = mutableListOf()
        for (line in storyLines) {
            // Words are split on single spaces, and only words longer than two characters may
            // become the blank; in "The quick fox" all three qualify.
            val words = line.split(" ")
            val candidates = words.mapIndexed { index, word -> index to word }
                .filter { (_, word) -> word.length > 2 }
            val chosen = candidates.random()
            val (startIndex, chosenWord) = chosen

            // Example: choosing index 1 in "The quick fox" gives prefix "The" and suffix "fox", so
            // the segments become "The ", blank "quick", " fox". The spaces sit in the text
            // segments, not in the blank.
            val prefix = words.subList(0, startIndex).joinToString(" ")
            val suffix = words.subList(startIndex + 1, words.size).joinToString(" ")

            val segments = mutableListOf<Segment>()
            if (prefix.isNotBlank()) {
                segments.add(
                    Segment
                        (prefix + " ", false)
                )
            }
            segments.add(
                Segment
                    (chosenWord, true)
            )
            if (suffix.isNotBlank()) {
                segments.add(
                    Segment
                        (" " + suffix, false)
                )
            }

            lineSegments.add(segments)
        }

        // Collect blanks and build unique answer pool
        val blankSegments = lineSegments.flatten().filter { it.blank }
        val uniqueAnswers = blankSegments.map { it.text }.distinct()
        // Equal words share one placement id: blanks cat, dog, cat map to ids 0, 1, 0.
        val answerToPlacementId = uniqueAnswers.withIndex().associate { (index, text) -> text to index }

        // Build QuizEditor lines
        val linesData = mutableListOf<LineDraft>()
        // Starts at -1 so the first blank gets id 0. Ids keep counting across lines rather than
        // restarting on each line.
        var blankIdCounter = -1
        lineSegments.forEachIndexed { index, segments ->
            val items =
                segments.map { segment ->
                    if (segment.blank) {
                        blankIdCounter++
                        SegmentBuilder.BlankBuilder(
                            id = blankIdCounter,
                            isUsed = false,
                            text = segment.text,
                            placementId = answerToPlacementId[segment.text] ?: -1,
                            placement = null
                        )
                    } else {
                        SegmentBuilder.TextSegmentBuilder(segment.text)
                    }
                }
            // Rejoins the segments, which reproduces the trimmed line when its words were
            // separated by single spaces.
            val lineText = segments.joinToString("") { it.text }
            linesData.add(
                LineDraft(
                    id = index,
                    text = lineText,
                    items = items
                )
            )
        }

        // Build placements in random order
        val placementsData =
            blankSegments.mapIndexed { index, segment ->
                PlacementDraft(
                    id = index,
                    placementId = answerToPlacementId[segment.text] ?: -1,
                    text = segment.text
                )
            }.shuffled()

        // Create the new editor
        val newEditor =
            QuizEditor(
                lines = linesData,
                placements = placementsData
            )

        // Make the first blank selectable
        val allItems = linesData.flatMap { it.items }
        val blanks = allItems.filterIsInstance<SegmentBuilder.BlankBuilder>()
        blanks.forEach { it.isUsed = false }
        // Mark the first blank that lacks its correct placement
        blanks.firstOrNull { !(it.placement?.placementId == it.placementId) }?.isUsed = true

        // Replaced before publishing, so selectAt and isAnswerCorrect act on the new quiz.
        editor = newEditor
        mutableState.value = newEditor.toState()
    }

    /**
     * Publishes the editor's cleared state only when clearBlank returns one; a null result leaves
     * state unchanged.
     */
    fun selectAt(lineId: Int, blankId: Int) {
        val cleared = editor.clearBlank(lineId, blankId)
        if (cleared != null) {
            mutableState.value = cleared
        }
    }

    fun isAnswerCorrect(
        lineId: Int,
        blankId: Int,
        placementId: Int,
    ): Boolean {
        // Places the answer and publishes the resulting state whether or not the answer is
        // correct.
        val nextState = editor.placeItem(lineId, blankId, placementId)
        mutableState.value = nextState

        // Returns false when the line or blank id is unknown. Otherwise the answer counts as
        // correct when the blank's placement carries the blank's own placement id, so a blank that
        // shares a word with another blank accepts either copy of that word.
        val line = editor.lines.firstOrNull { it.id == lineId } ?: return false
        val blank =
            line.items.filterIsInstance<SegmentBuilder.BlankBuilder>().firstOrNull { it.id == blankId }
                ?: return false
        return blank.placement?.placementId == blank.placementId
    }

    /**
     * Holds one piece of a line and is used only while loadStory builds the quiz; blank marks the
     * hidden word.
     */
    class Segment(
        val text: String,
        val blank: Boolean,
    )
}
