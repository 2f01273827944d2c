package app.lang.sync

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ErrorMessageParser
import core.ErrorType
import core.FetchResult
import com.caldario.learnanewlanguage.db.AllLangDatabase
import com.caldario.learnanewlanguage.db.LanguageDatabase
import com.caldario.learnanewlanguage.network.Api
import app.lang.LanguagePreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Both databases are exposed read-only below so the migration in fetchLanguageWords can read
 * learned progress from the legacy store and write into the new one.
 */
class WordSyncViewModel(
    private val prefs: LanguagePreferences,
    private val db: AllLangDatabase,
    private val oldDb: LanguageDatabase,
    private val api: Api
) : ViewModel() {
    val allLangDatabase get() = db
    val languageDatabase get() = oldDb
    var ready = false

    init {
        // The lookup is launched without being awaited and its result is discarded, so
        // construction does not block on the database.
        viewModelScope.launch {
            oldDb.wordDao().getWordById(1)
        }
    }
    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow = _loadingFlow.asStateFlow()
    /**
     * The supervisor job is a child of the viewModelScope job: clearing the view model cancels
     * work run here, but one failing child does not cancel its siblings.
     */
    private val scope = viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job])
    /**
     * Returns false at once if either locale is unset, true if both languages already store more
     * than one word, and otherwise downloads what is missing while loadingFlow is true.
     */
    suspend fun setupLanguages(): Boolean {
        val primaryLanguage = prefs.primaryLocale?.language ?: return false
        val secondaryLanguage = prefs.secondaryLocale?.language ?: return false

        val hasPrimary = hasMultipleWords(primaryLanguage)
        // Short-circuits, so the secondary count is only queried when the primary passes.
        val hasSecondary = hasPrimary && hasMultipleWords(secondaryLanguage)
        if (hasPrimary && hasSecondary) {
            return true
        } else {
            // Cancels setup work still running in this scope from an earlier call before a new
            // download starts.
            scope.cancelChildren()
            _loadingFlow.value = true
            return withContext(scope + Dispatchers.IO) {
                // Each language is rechecked so one already stored is not fetched again; with
                // primary at 5 words and secondary at 0, only the secondary is downloaded.
                val fetchedPrimary = hasMultipleWords(primaryLanguage) || fetchLanguageWords(primaryLanguage)
                val fetchedSecondary = hasMultipleWords(secondaryLanguage) || fetchLanguageWords(secondaryLanguage)
                _loadingFlow.value = false
                return@withContext fetchedPrimary && fetchedSecondary
            }
        }
    }
	
	/**
	 * Same locale checks as the early returns in setupLanguages, without touching the database.
	 */
	fun hasLanguageSelected(): Boolean {
		val hasLanguageSelected = prefs.primaryLocale?.language != null &&
                prefs.secondaryLocale?.language != null
		return hasLanguageSelected
	}

    private suspend fun fetchLanguageWords(language: String): Boolean = withContext(Dispatchers.IO) {
        val result = withContext(Dispatchers.IO) {
            try {
                val response = api.getLanguageWords(language)
                if (response.isSuccessful) {
                    val body = response.body()
                    // A successful response with no body becomes Empty, which the check below
                    // treats as failure.
                    if (body == null) FetchResult.Empty(response.code())
                    else FetchResult.Success(body, response.code())
                } else {
                    FetchResult.Error(ErrorType.HTTP, response.message())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // SocketTimeoutException is an IOException, so it must be matched first to report
                // TIMEOUT rather than NETWORK.
                when (e) {
                    is HttpException -> FetchResult.Error(ErrorType.HTTP, ErrorMessageParser.extractErrorMessage(e.response()?.errorBody()))
                    is SocketTimeoutException -> FetchResult.Error(ErrorType.TIMEOUT)
                    is IOException -> FetchResult.Error(ErrorType.NETWORK)
                    else -> FetchResult.Error(ErrorType.UNKNOWN)
                }
            }
        }
        // Only the first element of the body supplies words; a missing element or null word list
        // returns false.
        if (result is FetchResult.Success && result.body.firstOrNull()?.words != null) {
			val words = result.body[0].words!!
			// One-time migration: carry learned progress from the legacy database into the English words
			if (!prefs.wordsSynced && language == "en") {
				val old = languageDatabase.learningDao().getAllLearned()
				// If several legacy rows share a keyword id, the last one wins.
				val legacyWord = old.associateBy { it.keywordId }
				if (legacyWord.isEmpty()) {
					allLangDatabase.allWordDao().replaceWords(language, words)
					prefs.wordsSynced = true
					return@withContext true
				} else {
					// This shadows the downloaded list; the words returned by the DAO are what get
					// merged and inserted.
					val words = allLangDatabase.allWordDao().getWordsByLanguage(language, words = words)
					val learnedWords = words.map { allWord ->
						val learned = legacyWord[allWord.keywordId]
						if (learned != null) {
							// Words with a legacy match take its learned and difficult flags. All other
							// words are kept unchanged.
							return@map allWord.copy(learned = learned.isLearned, difficult = learned.isDifficult)
						} else {
							return@map allWord
						}
					}
					allLangDatabase.allWordDao().insertAll(learnedWords)
					prefs.wordsSynced = true
					return@withContext true
				}
			} else {
				// Other languages, and English after the migration flag is set, simply replace
				// their stored words.
				allLangDatabase.allWordDao().replaceWords(language, words)
				return@withContext true
			}
        } else {
            return@withContext false
        }
    }

    private suspend fun hasMultipleWords(language: String): Boolean {
        // A null count is treated as 0; a language with only one word counts as missing.
        val count = db.allWordDao().countWords(language) ?: 0
        return count > 1
    }
}
