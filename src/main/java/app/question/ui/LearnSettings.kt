package app.question.ui

import androidx.lifecycle.SavedStateHandle

/**
 * The learning screen's arguments: the category whose words are asked ([wordCount] holds its id) and
 * whether the hard mode (difficult or unlearned words, shuffled questions) is on.
 */
data class LearnSettings(val wordCount: Int, val isHard: Boolean) {
    companion object {
        fun fromSavedState(savedStateHandle: SavedStateHandle) = LearnSettings(
            savedStateHandle.get<Int>("categoryId") ?: -1,
            savedStateHandle.get<Boolean>("mixedQuestion") ?: false
        )
    }
}
