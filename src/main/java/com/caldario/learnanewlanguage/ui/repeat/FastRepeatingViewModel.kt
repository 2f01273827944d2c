/*
 * Runs repeated quiz rounds over one category's words. When a round starts, questions loads the
 * words on the IO dispatcher and emits one Question per word. It then suspends until the UI
 * completes that question's skip deferred. Completing it with true ends the round early. After the
 * last question or an early end, it emits Finished and waits until skipToNext completes
 * nextQuestion, then reloads the words and starts again.
 */
package com.caldario.learnanewlanguage.ui.repeat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import com.caldario.learnanewlanguage.db.AllLangDatabase
import app.lang.LanguagePreferences
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import app.vocab.ChoiceItem
import kotlin.random.Random

class FastRepeatingViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val pref:LanguagePreferences,
    private val db: AllLangDatabase
) : BaseViewModel() {

    /**
     * Read lazily from saved state, so a missing categoryId becomes -1.
     */
    private val args by lazy {
        FastRepeatingFragmentArgs.fromSavedState(savedStateHandle)
    }

    private val targetLanguage by lazy {
        // Throws if no target locale is set.
        pref.targetLocale()!!.language
    }

    // Number of wrong choices offered next to the right one
    private fun randomCount() = setOf(3, 5).random(Random)

    sealed interface QuestionState{
        // count is the number of words in the round and index is zero-based. skip is completed by
        // the UI: false moves to the next word, true ends the round.
        data class Question(
            val count: Int,
            val index: Int,
            val keyword: String,
            val choices: List<ChoiceItem>,
            val skip: CompletableDeferred<Boolean>
        ): QuestionState

        object Finished : QuestionState
    }

    var count = 3

    /**
     * Replaced at the start of every round. Calling skipToNext before the first round assigns it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var nextQuestion: CompletableDeferred<Unit>

    fun skipToNext() {
        // If this is completed while questions are still running, the await after Finished returns
        // at once.
        nextQuestion.complete(Unit)
    }

    /**
     * Started eagerly in viewModelScope. Its value is Finished until the first question arrives.
     */
    val questions: StateFlow<QuestionState> = flow {
        while (true) {
            nextQuestion = CompletableDeferred()
            // Reloaded every round; an empty category emits only Finished.
            val words = db.allWordDao().getWordsByCategory(
                keywordLocale = targetLanguage,
                nativeLocale = pref.getNativeLocale()!!.language,
                categoryId = args.categoryId
            )
            for((index, question) in words.withIndex()) {
                // With 3 distractors plus the correct answer, the choices come to 4; with 5, they
                // come to 6. The keyword itself is excluded.
                val choices = db.allWordDao().getDistractors(
                    nativeLocale = pref.getNativeLocale()!!.language,
                    excepting = question.keywordId,
                    randomCount()
                ).map { ChoiceItem(it, false) }.toMutableList().apply {
                    add(ChoiceItem(question.nativeKeyword, true))
                    shuffle()
                }
                val skipToNext = CompletableDeferred<Boolean>()
                // Emits a copy of the shuffled list.
                emit(QuestionState.Question(words.size, index, question.keyword, choices.toList(), skipToNext))
                if (skipToNext.await()) {
                    break
                }
            }
            emit(QuestionState.Finished)
            nextQuestion.await()
        }
    }.flowOn(  Dispatchers.IO )
            .stateIn(viewModelScope, SharingStarted.Eagerly, QuestionState.Finished)
}
