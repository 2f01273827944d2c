/*
 * Holds the state behind a translation dialog. The chosen source and target language codes live in
 * two state flows, and word translation, history insertion, book download and remote lookup read
 * them with first(). emitSourceLanguage and emitTargetLanguage must therefore run before those
 * calls, or the calls see null. Results reach the UI through LiveData for translations and remote
 * lookups, through languageFlow for speaking events, and through a StateFlow per book download.
 * Repositories and the remote source are built lazily on first use, and onCleared clears the
 * selection flags in the shared language list.
 */
package app.dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.language.DownloadState
import app.language.LanguageList
import app.language.ModuleStorage.ImageDownloader
import app.language.Translator
import app.language2.LanguageReadingBook
import app.language2.Word
import app.language2.WordEntity
import app.language2.toLocalBook
import model.WordWithIndice
import app.repository.HistoryRepository
import app.repository.RemoteSource
import app.repository.TranslationRepository
import app.repository.WordRepository
import app.resources.LanguageReadingModuleStrings
import app.source.TranslationSource
import app.state.SaveState
import com.helper.ads.library.core.utils.ConfigKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

class TranslateViewModel(val appCtx: Application) : AndroidViewModel(appCtx) {
    /**
     * Assigned in init. remoteSource reads this value only once, when it is first created, so
     * setProjectId has an effect only if it runs before loadWordResult first touches remoteSource.
     */
    private var projectId: String
    /**
     * Each lazy dependency is built with the application context on first access, so a dialog that
     * never saves or looks up words never creates them.
     */
    private val wordRepository by lazy {
        WordRepository(appCtx)
    }
    private val translationRepository by lazy {
        TranslationRepository(appCtx)
    }
    private val historyRepository by lazy {
        HistoryRepository(appCtx)
    }
    private val remoteSource by lazy {
        RemoteSource(appCtx, projectId)
    }
    private val translator by lazy {
        TranslationSource(appCtx)
    }

    var configKeys: ConfigKeys? = null
    var isEnabled = true

    init {
        projectId = "YOUR_PROJECT_ID"
    }

    /**
     * Both flows start as null, meaning no language is chosen yet. startTranslation reports that
     * as an error, while loadWordResult simply does nothing.
     */
    private val sourceLanguageState = MutableStateFlow<String?>(null)
    private val targetLanguageState = MutableStateFlow<String?>(null)
    val translatedResultLiveData = MutableLiveData<Translator.TranslationState>()

    /**
     * Emits true only when both codes are set; for example, source "en" with a null target gives
     * false.
     */
    val combinedLanguages = combine(sourceLanguageState, targetLanguageState) { source, target ->
        source != null && target != null
    }

    val speechLiveData: MutableLiveData<Result<List<LanguageReadingBook>?>> = MutableLiveData()

    val targetLiveData = MutableLiveData<Word?>(null)

    /**
     * Being a StateFlow, it does not notify collectors again when the new event equals the current
     * one, so emitting OnStop twice in a row is delivered once.
     */
    val languageFlow = MutableStateFlow<UiEvent?>(null)

    fun setProjectId(projectId: String) {
        this.projectId = projectId
    }

    /**
     * Every list emitted by the repository is re-sorted by startIndex before it reaches the
     * collector.
     */
    fun observeCombinedLanguages(): Flow<List<WordEntity>> {
        val wordsFlow = wordRepository.getWords()
       return SortedWordsFlow(wordsFlow)
    }

    /**
     * first() on a StateFlow returns the current value at once, so this does not wait for a
     * language to be picked and can return null.
     */
    suspend fun loadSourceLanguage(): String? {
        return withContext(Dispatchers.IO) {
            sourceLanguageState.first()
        }
    }

    suspend fun loadTargetLanguage(): String? {
        return withContext(Dispatchers.IO) {
            targetLanguageState.first()
        }
    }

    fun emitSourceLanguage(langCode: String) = viewModelScope.launch {
        sourceLanguageState.emit(langCode)
    }

    fun emitTargetLanguage(langCode: String) = viewModelScope.launch {
        targetLanguageState.emit(langCode)
    }

    /**
     * The event is dropped silently when no target word is set or when its sendCallback flag is
     * false.
     */
    fun startSpeaking(onStart: UiEvent) = viewModelScope.launch {
        val target = targetLiveData.value ?: return@launch
        if (target.sendCallback) {
            languageFlow.emit(onStart)
        }
    }

    fun emitWord(word: Word?) = viewModelScope.launch {
        targetLiveData.value = word
    }

    fun startTranslation(
        lifecycleOwner: LifecycleOwner,
        wordWithIndice: WordWithIndice
    ) = viewModelScope.launch {
        // The codes are read once per call, so changing a language afterwards does not affect a
        // translation already running.
        val sourceCode = sourceLanguageState.first()
        val targetCode = targetLanguageState.first()

        if (sourceCode == null) {
            translatedResultLiveData.value =
                Translator.TranslationState.ErrorState(appCtx.getString(LanguageReadingModuleStrings.language_reading_module_source_language_invalid))
            return@launch
        }
        if (targetCode == null) {
            translatedResultLiveData.value =
                Translator.TranslationState.ErrorState(appCtx.getString(LanguageReadingModuleStrings.language_reading_module_target_language_invalid))
            return@launch
        }

        // The target code is passed first and the source code second.
        Translator.translateWithLifecycle(
            targetCode,
            sourceCode,
            lifecycleOwner,
            wordWithIndice
        ).collect {
            // Collection runs on viewModelScope's main dispatcher, so setting value directly is
            // allowed, and each new state replaces the last one.
            translatedResultLiveData.value = it
        }
    }

    fun saveWord(word: WordEntity) = viewModelScope.launch {
        translationRepository.updateWord(word)
    }

    /**
     * Nothing happens when either text is null. The lookup and the insert both use the target
     * language code, which is stored as sourceLanguageCode.
     */
    fun addWordToHistory(text: String?, translatedText: String?) {
        if (text != null && translatedText != null)
            viewModelScope.launch {
                val existing = wordRepository.findWord(text, targetLanguageState.first()!!)
                if (existing != null) {
                    // Update the existing word's timestamp instead of inserting a duplicate
                    historyRepository.updateTimestamp(existing.id)
                } else {
                    translationRepository.insertWord(
                        WordEntity(
                            id = 0,
                            text = text,
                            translatedText = translatedText,
                            sourceLanguageCode = targetLanguageState.first()!!
                        )
                    )
                }
            }
    }

    /**
     * LanguageList.languages is reached statically, outside this instance, so its selection flags
     * would outlive the dialog unless they are reset here.
     */
    override fun onCleared() {
        // Reset the selected languages back to default
        LanguageList.languages.filter {
            it.isSelected
        }.onEach {
            it.isSelected = false
        }
        super.onCleared()
    }

    fun updateTimestamp(word: WordEntity) = viewModelScope.launch {
        historyRepository.updateTimestamp(word.id)
    }

    /**
     * Sends Downloading right away, then fails and closes if either code is null or empty. When
     * the model reports Downloaded, it fetches the book image, saves a local copy and reports the
     * outcome. stateIn without an initial value suspends until that first Downloading is sent,
     * which is why this function is suspend.
     */
    suspend fun translate(book: LanguageReadingBook) = channelFlow<DownloadState> {
        val target = loadTargetLanguage()
        trySend(DownloadState.Downloading(book.id))
        val from = loadSourceLanguage()
        if (target != null && target.isNotEmpty() && from != null && from.isNotEmpty()) {
            // Unlike translateWithLifecycle, this takes the source code first.
            Translator.downloadModel(from, target).collect { state ->
                when (state) {
                    is DownloadState.Downloaded -> {
                        val localImage =
                            ImageDownloader(appCtx).downloadImage(book)
                        if (localImage != null) {
                            val localBook =
                                book.toLocalBook(sourceLangCode = from, targetLangCode = target, imgPath = localImage)
                            val saved = translator.saveLocalBook(localBook)
                            send(
                                if (saved == SaveState.Saved || saved == SaveState.AlreadySaved) {
                                    DownloadState.Downloaded(book.id)
                                } else {
                                    DownloadState.Fail(book.id)
                                }
                            )
                        } else {
                            send(DownloadState.Fail(book.id))
                            // After a successful save the channel is not closed, so awaitClose
                            // keeps the flow open until viewModelScope ends. The failure branches
                            // close it explicitly.
                            close()
                        }
                    }

                    is DownloadState.Downloading -> send(DownloadState.Downloading(book.id))
                    is DownloadState.Fail -> {
                        send(state)
                        close()
                    }

                    is DownloadState.NotDownloaded -> {
                        send(state)
                        close()
                    }

                    else -> {}
                }
            }
        } else {
            trySend(DownloadState.Fail(book.id))
            close()
        }
        awaitClose { }
    }.flowOn(Dispatchers.IO)
        .stateIn(viewModelScope)

    /**
     * Runs on IO, hence postValue. If either code is missing it returns without posting, so
     * observers keep the previous result.
     */
    fun loadWordResult() = viewModelScope.launch(Dispatchers.IO) {
        val sourceCode = sourceLanguageState.first() ?: return@launch
        val targetCode = targetLanguageState.first() ?: return@launch
        speechLiveData.postValue(remoteSource.fetchWord(sourceCode, targetCode))
    }

    /**
     * A cold wrapper: each collect subscribes to the source again. sortedWith is stable, so words
     * with equal start indexes keep their repository order.
     */
    private class SortedWordsFlow(
        private val source: Flow<List<WordEntity>>
    ) : Flow<List<WordEntity>> {
        override suspend fun collect(collector: FlowCollector<List<WordEntity>>) {
            source.collect { words ->
                val sorted = words.sortedWith(ByStartIndexComparator)
                collector.emit(sorted)
            }
        }
    }

    /**
     * Orders words by ascending startIndex.
     */
    private object ByStartIndexComparator : Comparator<WordEntity> {
        override fun compare(o1: WordEntity, o2: WordEntity): Int =
            compareValues(o1.startIndex, o2.startIndex)
    }

    /**
     * Events that startSpeaking pushes into languageFlow; only OnSpeak carries data, namely the
     * utterance with its start and end values.
     */
    sealed interface UiEvent {
        object OnDone : UiEvent
        data class OnSpeak(val utterance: String?, val start: Int, val end: Int): UiEvent
        object OnError : UiEvent
        object OnStop : UiEvent
    }
}
