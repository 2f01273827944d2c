/*
 * Serves one learned keyword at a time as a six-question quiz. A looping flow queries the database
 * on the IO dispatcher for the next keyword, using the hard or classic query chosen by saved
 * settings. It emits that keyword, then suspends on a CompletableDeferred until completeSession is
 * called, and loads again. keywordFlow builds translation, choice and tile questions for each
 * keyword and holds the newest one as state; the progress methods read that state to write
 * learned, finished and view flags back for it.
 */
package app.question.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.lang.LanguagePreferences
import app.viewmodel.BaseViewModel
import app.vocab.ChoiceItem
import app.vocab.Keyword
import app.vocab.Question
import app.vocab.WritingItem
import app.vocab2.DifficultyLevel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.caldario.learnanewlanguage.db.AllLangDatabase
import com.caldario.learnanewlanguage.db.entity.ELearnedKeyword
import kotlin.random.Random
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class KeywordQuizViewModel(
    savedStateHandle: SavedStateHandle,
    private val pref: LanguagePreferences,
    private val db: AllLangDatabase
) : BaseViewModel() {

	private val savedState = savedStateHandle
	/**
	 * Read once from saved state; wordCount and isHard pick the query, the tile style and the
	 * question order.
	 */
	private val settings by lazy { LearnSettings.fromSavedState(savedState) }

	/**
	 * Counts recordView calls for the current keyword and is reset to 0 each time a new keyword is
	 * loaded.
	 */
	private var emitCount = 0

	var currentIndex = 0

	var isReady = true

	/**
	 * Throws on first use if no locale is stored. Named as the cards read them: `nativeLocale` is the language of
	 * the word asked (the learned one, whose all_words row keeps the flags), `targetLocale` the one it translates to.
	 */
	private val targetLocale by lazy { pref.getNativeLocale()!! }
	private val nativeLocale by lazy { pref.getTargetLocale()!! }

	private val difficulty by lazy {
		if (settings.isHard) DifficultyLevel.DIFFICULT else DifficultyLevel.CLASSIC
	}
	private val languagePairLabel by lazy {
		"${nativeLocale.getDisplayLanguage(nativeLocale)}/${targetLocale.getDisplayLanguage(targetLocale)}"
	}

	/**
	 * The split is at 10000: a count of 9999 is small and 10000 is large, so exactly one of the
	 * two getters is true.
	 */
	val isLargeVocabulary: Boolean get() = settings.wordCount > 9999
	val isSmallVocabulary: Boolean get() = settings.wordCount < 10000

	/**
	 * The loop never ends on its own and each pass handles one keyword. If a query returns null,
	 * nothing is emitted but the loop still waits for completeSession, so the state keeps the
	 * previous keyword.
	 */
	private val loadedKeywords = kotlinx.coroutines.flow.flow {
		var keyword: ELearnedKeyword?
		completable = CompletableDeferred()
		keyword = loadKeywords()
		while (true) {
			isReady = true
			emitCount = 0
			currentIndex = 0
			// pass loaded keyword here
			keyword?.let { emit(it) }
			// Each wait is released by one completeSession call; a fresh deferred is created
			// before the next load so a later call releases the next wait.
			completable.await()

			completable = CompletableDeferred()

			keyword = loadKeywords()
		}
	}.flowOn(
		Dispatchers.IO
	)

	/**
	 * Each loaded keyword becomes a Keyword with six questions built on Dispatchers.Default; the
	 * choice builders also query the database for distractors.
	 */
	val keywordFlow: kotlinx.coroutines.flow.StateFlow<Keyword?> = object : kotlinx.coroutines.flow.Flow<Keyword?>{
		override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Keyword?>) {
			loadedKeywords.collect {
				collector.emit(
					Keyword(
						it.id,
						it.keywordId,
						it.keyword,
						it.meaning ?: "",
						// order: translation, choice, choice, character, choice, choice
						(0..5).mapIndexed { idx, _ ->
							when (idx) {
								0 -> {
									createWordCard(idx, it)
								}

								3 -> {
									createTileCard(idx, it)
								}

								else -> {
									buildQuestion(idx, it)
								}
							}
						}.let { baseQuestions ->
							if (difficulty == DifficultyLevel.DIFFICULT) {
								// Trace: questions 1–4 are shuffled, say to [3,1,4,2], question 0
								// goes in front, then question 5 lands at index 4 or 5, giving
								// [0,3,1,4,5,2] or [0,3,1,4,2,5]. Each question keeps its original
								// idx.
								baseQuestions.subList(1, 5).toMutableList().apply {
									// middle questions shuffled
									shuffle()
									// first stays the translation card, the last question goes to index 4 or 5
									add(0, baseQuestions[0])
									val lastIdx = if (Random.nextBoolean()) 4 else 5
									add(lastIdx, baseQuestions[5])
								}.toList()
							} else {
								baseQuestions
							}
						}
					)
				)
			}

		}
	}.flowOn(
		Dispatchers.Default
	).catch {
		// Any upstream failure is wrapped with the word count and mode, then recorded. The flow
		// then ends without emitting, so the state keeps its last value and no more keywords load.
		try {
			val illegalAccess = IllegalAccessError("keyword has some issues, ${settings.wordCount}, ${settings.isHard}").apply { initCause(it) }
			FirebaseCrashlytics.getInstance().recordException(illegalAccess)
		} catch (t: Exception) {
			val illegalAccess = IllegalAccessError("keyword has some issues, ${settings.wordCount}, ${settings.isHard}").apply { initCause(it) }
			FirebaseCrashlytics.getInstance().recordException(illegalAccess)
		}
	}.stateIn(viewModelScope, SharingStarted.Eagerly, null)

	private lateinit var completable: CompletableDeferred<Unit>

	private suspend fun loadKeywords(): ELearnedKeyword? {
		return with(db) {
			// build new keyword
			val dao = allWordDao
			if (settings.isHard) {
				dao.getHardKeyword(
					nativeLocale.language,
					targetLocale.language,
					settings.wordCount
				)
			} else {
				dao.getKeyword(
					nativeLocale.language,
					targetLocale.language,
					settings.wordCount
				)
			}
		}
	}

	/**
	 * Throws if called before the flow has created the lateinit deferred.
	 */
	fun completeSession() {
		completable.complete(Unit)
	}

	fun saveProgress() {
		viewModelScope.launch(Dispatchers.IO) {
			keywordFlow.value?.let {
				// True once recordView has run at least twice for this keyword.
				val hasMany = emitCount >= 2
				db.allWordDao.updateLearnStatus(it.id, true, hasMany)
			}
		}
	}

	fun finishKeyword() {
		viewModelScope.launch(Dispatchers.IO) {
			keywordFlow.value?.let {
				db.allWordDao.markFinished(it.id, true)
			}
			// Runs after the finished flag is written, so the next query starts only after that
			// update.
			completeSession()
		}
	}

	fun markAndFinish() {
		viewModelScope.launch(Dispatchers.IO) {
			markLearned()
			completeSession()
		}
	}

	fun recordView() {
		emitCount++
		if (emitCount == 2) {
			viewModelScope.launch(Dispatchers.IO) {
				markLearned()
			}
		}
	}

	private suspend fun markLearned() {
		keywordFlow.value?.let {
			db.allWordDao.updateLearned(it.id, true)
		}
	}

	// odd index asks the keyword, even index asks the native keyword

	private suspend fun buildQuestion(idx: Int, it: ELearnedKeyword): Question.ChoiceQuestion {
		// Three or five distractors plus the correct answer give four or six options.
		val choicesCnt = if (Random.nextBoolean()) 3 else 5
		// For idx 2 the prompt is nativeKeyword, distractors come in nativeLocale's language and
		// keyword is correct; for idx 1 or 5 the sides are reversed.
		val distractors = if (idx % 2 != 1) {
			db.allWordDao.getDistractors(nativeLocale.language, it.keywordId, choicesCnt).map { word -> ChoiceItem(word, false) }.toMutableList().apply {
				add(ChoiceItem(it.keyword, true))
				shuffle()
			}
		} else {
			db.allWordDao.getDistractors(targetLocale.language, it.keywordId, choicesCnt).map { word -> ChoiceItem(word, false) }.toMutableList().apply {
				add(ChoiceItem(it.nativeKeyword, true))
				shuffle()
			}
		}
		val questionBase = if (idx % 2 == 1) it.keyword else it.nativeKeyword
		return Question.ChoiceQuestion(idx, questionBase, distractors)
	}
	private fun createWordCard(idx: Int, it: ELearnedKeyword): Question.TranslationQuestion {
		return Question.TranslationQuestion(
			idx,
			it.keywordId,
			it.keyword,
			it.meaning ?: "",
			languagePairLabel,
			it.nativeKeyword,
			it.hasImage
		)
	}

	private fun createTileCard(idx: Int, it: ELearnedKeyword): Question.CharacterQuestion {
		val cSized = it.keyword.toSet()
		// Large vocabularies get one tile per space-separated word with no decoys, so "good
		// morning" gives two tiles.
		val tiles = if (isLargeVocabulary) {
			it.keyword.split(" ").mapIndexed { idx, ss -> WritingItem(idx, ss) }
		} else {
			// Trace: "cat" gives c, a and t plus three decoys drawn from {c, a, t}, shuffled into
			// six tiles numbered 0–5 by position. An empty keyword makes random() throw, which
			// ends keywordFlow through its catch.
			it.keyword.filterNot { c -> c.isWhitespace() }.toMutableList().apply {
				add(cSized.random(Random))
				add(cSized.random(Random))
				add(cSized.random(Random))
				shuffle()
			}.mapIndexed { idx, char ->
				WritingItem(idx, char.toString())
			}
		}
		return Question.CharacterQuestion(
			idx,
			nativeLocale,
			it.nativeKeyword,
			languagePairLabel,
			it.keyword,
			tiles,
			isFlagged = false
		)
	}

	companion object
}
