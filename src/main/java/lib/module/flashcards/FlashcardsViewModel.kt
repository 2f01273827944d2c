/*
 * Builds the list of word pairs for a flashcard game and publishes it through cardPairs as a
 * success or error result, and relays game summaries through summary. Both loading paths read the
 * card set in viewDataHolder for its id, languages and pair count. Pairs come either from caller
 * lists topped up with bundled asset words, or from two repository fetches, one per language. In
 * every case, items at the same index are paired and the longer list's extra items are dropped.
 */
package lib.module.flashcards

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.flashcards.remote.RemoteDataRepository
import remote.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.helper.ads.library.core.utils.ConfigKeys
import mapper.WordMapper
import model.CardSetData
import model.FlashcardItem
import model.GameSummaryData
import livedata.ViewDataHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.math.min
import lib.module.flashcards.data.remote.WordRemoteModel

class FlashcardsViewModel(val app: Application) : AndroidViewModel(app) {

    val viewDataHolder = ViewDataHolder<CardSetData>()
    var configKeys: ConfigKeys? = null

    /**
     * Values are set with postValue from IO threads, so observers receive the latest result on the
     * main thread.
     */
    val cardPairs = MutableLiveData<Result<List<WordPair>>>()
    val summary = MutableLiveData<GameSummaryData>()
    fun loadWordPairs(firstWords: List<FlashcardItem>? = null, secondWords: List<FlashcardItem>? = null) = viewModelScope.launch(Dispatchers.IO) {
        // If both lists are provided, pair them up and append the pairs built from the bundled asset words.
        if (firstWords != null && secondWords != null) {
            val pairs = mutableListOf<WordPair>()
            val start: Int = 0
            // The end is inclusive: with 5 and 3 items, end is 2 and three pairs are built, while
            // an empty list gives -1 and no pairs.
            val end: Int = min(firstWords.size, secondWords.size) - 1
            var i = start
            while (i <= end) {
                pairs += WordPair(firstWords[i], secondWords[i])
                i++
            }
            // Without card-set data nothing is posted and the caller's pairs are dropped. A missing
            // asset file adds no asset pairs, so the caller's pairs alone are posted.
            val data = viewDataHolder.data ?: return@launch
            val firstLanguageWords = loadWordsFromAssets(data.firstLanguage) ?: emptyList()
            val secondLanguageWords = loadWordsFromAssets(data.secondLanguage) ?: emptyList()
            val defaultStart: Int = 0
            val defaultEnd: Int = min(firstLanguageWords.size, secondLanguageWords.size) - 1
            var j = defaultStart
            while (j <= defaultEnd) {
                pairs += WordPair(
                    firstLanguageWords[j],
                    secondLanguageWords[j]
                )
                j++
            }
            // Caller pairs come first, so take keeps them ahead of asset pairs; for example, 4
            // caller pairs, 20 asset pairs and a pairCount of 10 post the 4 caller pairs plus 6
            // asset pairs.
            cardPairs.postValue(Result.SuccessResult(pairs.take(data.pairCount)))
            return@launch
        }
        // Otherwise, load both languages from the repository, one after the other.
        val callFirst = loadFirstGame()
        val firstResponse = callFirst.await()
        // The second fetch still runs when the first has failed, but the check below reports the
        // first failure.
        val callSecond = loadSecondGame()
        val secondResponse = callSecond.await()
        cardPairs.postValue(if ((firstResponse is Result.SuccessResult && secondResponse is Result.SuccessResult)) {
            val pairs = mutableListOf<WordPair>()
            val start: Int = 0
            val end: Int = min(firstResponse.data.size, secondResponse.data.size) - 1
            var i: Int = start
            while (i <= end) {
                pairs += WordPair(firstResponse.data[i], secondResponse.data[i])
                i += 1
            }
            // When no card set is held, the list is cut to 10 pairs.
            Result.SuccessResult(pairs.take(viewDataHolder.data?.pairCount ?: 10))
        } else if (firstResponse is Result.ErrorResult) {
            Result.ErrorResult(firstResponse.code)
        } else if (secondResponse is Result.ErrorResult) {
            Result.ErrorResult(secondResponse.code)
        } else {
            // Any other outcome, with no error result and not both successes, reports a generic
            // data error.
            Result.ErrorResult(FlashCardsStrings.flash_cards_error_while_take_data)
        })
    }

    private fun loadFirstGame(cardSet: CardSetData? = null) = viewModelScope.async {
        // An explicit cardSet takes precedence over the held data; with neither, the deferred
        // result is an invalid-data error and nothing is fetched.
        val vModelData = cardSet ?: viewDataHolder.data ?: return@async Result.ErrorResult(
            FlashCardsStrings.flash_cards_invalid_viewmodel_data)
        RemoteDataRepository.fetchData(
            vModelData.id,
            vModelData.firstLanguage
        )
    }

    private fun loadSecondGame(cardSet: CardSetData? = null) = viewModelScope.async {
        // This uses the same lookup as loadFirstGame but fetches the second language.
        val vModelData = cardSet ?: viewDataHolder.data ?: return@async Result.ErrorResult(
            FlashCardsStrings.flash_cards_invalid_viewmodel_data)
        RemoteDataRepository.fetchData(
            vModelData.id,
            vModelData.secondLanguage
        )
    }

    fun postSummary(gameSummaryData: GameSummaryData) {
        summary.postValue(gameSummaryData)
    }

    /**
     * Returns null when opening or reading the asset throws an IOException; otherwise each parsed
     * word is converted through WordMapper.
     */
    suspend fun loadWordsFromAssets(language: String): List<FlashcardItem>? = withContext(
        Dispatchers.IO) {
        try {
            // The file name is built from the language code, so "en" opens
            // main_words/flash_cards_main_words_en.json.
            val inputStream = app.assets.open("main_words/flash_cards_main_words_$language.json")
            val bytes = ByteArray(inputStream.available())
            inputStream.read(bytes)
            inputStream.close()
            val jsonString = String(bytes)

            // The TypeToken keeps the generic element type at runtime, so Gson builds
            // WordRemoteModel objects rather than generic maps.
            val listType = object : TypeToken<List<WordRemoteModel>>() {}.type
            val words = Gson().fromJson<List<WordRemoteModel>>(jsonString, listType)

            words.map { WordMapper.map(it) }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Stores the card set whose id, languages and pair count the loaders read.
     */
    fun setViewData(viewModelData: CardSetData) {
        viewDataHolder.setData(viewModelData)
    }
}
