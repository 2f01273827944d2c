/*
 * Holds a translation screen's state as LiveData: the source and target languages, a model
 * selection, and the list of downloaded translation models. A mediator watches the selection and
 * both languages. On each change it calls startDownload, and when that task completes it stores a
 * text-or-error wrapper and re-reads the downloaded models. Translator clients sit in a small LRU
 * cache that closes whatever it drops.
 */
package translate

import android.app.Application
import android.util.LruCache
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import java.util.Locale

class TranslationViewModel(application: Application) : AndroidViewModel(application) {

    companion object {}

    enum class TranslationState {
        IDLE,
        STARTED,
        DONE,
        ERROR
    }

    /**
     * Ordered by the code's display name in the default locale but equal only by code, so two
     * codes with the same display name compare as 0 without being equal.
     */
    class LanguageItem(
        val code: String
    ) : Comparable<LanguageItem> {

        private fun displayName(): String {
            return Locale(code).displayName
        }

        override fun compareTo(other: LanguageItem): Int {
            return displayName().compareTo(other.displayName())
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is LanguageItem) return false
            val item = other
            return item.code == code
        }

        override fun hashCode(): Int {
            return code.hashCode()
        }

        override fun toString(): String {
            // With an English default locale, the code "fr" prints as "fr - French".
            return "$code - ${displayName()}"
        }
    }

    private var analytics: FirebaseAnalytics = Firebase.analytics

    private val modelManager = RemoteModelManager.getInstance()
    private val pendingMap = HashMap<Any, Any>()
    private val clientCache = ClientCache()

    val sourceLanguageLive = MutableLiveData<LanguageItem>()
    val targetLanguageLive = MutableLiveData<LanguageItem>()
    private val status = MutableLiveData<Any>(IdleStatus)
    private val modelsLive = MutableLiveData<ModelSelection>()
    private val stateLive = MutableLiveData<Any>()
    val downloadedLive = MutableLiveData<TranslationState>()
    /**
     * refreshDownloadLive fills this with the language codes of the downloaded models, sorted by
     * code.
     */
    val translationLive = MutableLiveData<List<String>>()

    private val languages: List<LanguageItem> =
        TranslateLanguage.getAllLanguages().map { LanguageItem(it) }

    /**
     * Because the class is inner, each instance keeps a reference to the view model that created
     * it.
     */
    inner class TranslationResult(
        private var text: String?,
        private var error: Exception?
    )

    private val mediator = MediatorLiveData<TranslationResult>()

    init {
        // Query the model of a preset target language
        val encodedTarget = targetLanguageLive.value
        if (encodedTarget != null) {
            val model = TranslateRemoteModel.Builder(encodedTarget.code).build()
            if (model != null) modelManager.isModelDownloaded(model)
        }

        /**
         * Listeners added without an executor run on the main thread, which the mediator's value
         * setter requires.
         */
        val listener = OnCompleteListener<String> { task ->
            if (task.isSuccessful) {
                mediator.value = TranslationResult(task.result, null)
            } else {
                mediator.value = TranslationResult(null, task.exception)
            }
            refreshDownloadLive()
        }

        /**
         * Sources fire only while the mediator has an active observer, and each new model
         * selection starts a fresh task.
         */
        mediator.addSource(modelsLive) { _ ->
            startDownload().addOnCompleteListener(listener)
        }

        /**
         * One observer serves both language sources, so a change to either one starts a task with
         * the same listener.
         */
        val languageObserver = Observer<LanguageItem> { ignored ->
            startDownload().addOnCompleteListener(listener)
        }

        mediator.addSource(sourceLanguageLive, languageObserver)
        mediator.addSource(targetLanguageLive, languageObserver)

        /**
         * Fills translationLive at creation rather than waiting for the first completed task.
         */
        refreshDownloadLive()
    }

    private fun refreshDownloadLive() {
        // Only success is handled, so on failure translationLive keeps its previous value.
        modelManager.getDownloadedModels(TranslateRemoteModel::class.java)
            .addOnSuccessListener { remoteModels ->
                translationLive.value =
                    remoteModels
                        .sortedWith(compareBy { it.language })
                        .map { it.language }
            }
    }

    fun startDownload(): Task<String> {
        // The language order follows the current model selection.
        val source = (if (modelsLive.value?.sourceFirst == true) sourceLanguageLive else targetLanguageLive).value
        // With no selection, or with sourceFirst false, the roles swap: source comes from
        // targetLanguageLive and target from sourceLanguageLive.
        val target = (if (modelsLive.value?.sourceFirst == true) targetLanguageLive else sourceLanguageLive).value

        // The task is already complete with an empty string, so each listener sees a success that
        // carries empty text.
        return Tasks.forResult("")
    }

    /**
     * Holds at most three translators, because each entry has the default size of 1. A get for
     * options that are not cached builds a client through create.
     */
    private class ClientCache : LruCache<TranslatorOptions, Translator>(3) {
        override fun create(options: TranslatorOptions): Translator {
            return Translation.getClient(options)
        }

        override fun entryRemoved(
            evicted: Boolean,
            key: TranslatorOptions,
            oldValue: Translator,
            newValue: Translator?
        ) {
            // Runs on eviction, removal and replacement alike, so every dropped translator is
            // closed. For example, a fourth distinct options key closes the least recently used
            // client.
            oldValue.close()
        }
    }
}
