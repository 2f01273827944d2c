/*
 * Wraps ML Kit on-device translation in callback flows: one downloads a language-pair model and
 * reports DownloadState values, the other downloads if needed and translates a WordWithIndice's
 * text, reporting TranslationState values. Each flow maps tags through
 * TranslateLanguage.fromLanguageTag, builds TranslatorOptions, gets a client and feeds Task
 * listener results into the producer. downloadModel closes itself when the download task
 * completes, while translateWithLifecycle is bound to the owner's lifecycle.
 */
package app.language

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.Task
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import model.WordWithIndice

object Translator {
    // Shared builder reused by every translateWithLifecycle call.
    private val optionsBuilder = TranslatorOptions.Builder()

    @JvmStatic
    fun getOptionsBuilder() = optionsBuilder

    /**
     * Emits Downloading(0), then Downloaded(0) or Fail(0) once the task finishes. A tag that maps
     * to null or an empty string yields only Fail(0).
     */
    fun downloadModel(sourceLangCode: String, targetLangCode: String): Flow<DownloadState> =
        callbackFlow {
            val sourceLang = TranslateLanguage.fromLanguageTag(sourceLangCode)
            val targetLang = TranslateLanguage.fromLanguageTag(targetLangCode)

            if (sourceLang.isNullOrEmpty() || targetLang.isNullOrEmpty()) {
                trySend(DownloadState.Fail(0))
                close()
                return@callbackFlow
            }

            val options = TranslatorOptions.Builder()
                .setSourceLanguage(targetLang)
                .setTargetLanguage(sourceLang)
                .build()

            val translator = Translation.getClient(options)

            trySend(DownloadState.Downloading(0))

            translator
                .download(DownloadConditions.Builder().build())
                .addOnCompleteListener {
                    onDownloadComplete(
                        producerScope = this,
                        task = it
                    )
                }
            // Holds the flow open until onDownloadComplete closes the producer or the collector
            // cancels, then releases the client.
            awaitClose { translator.close() }
        }

    /**
     * Sends the terminal state and closes the producer, which ends the flow and runs the
     * awaitClose cleanup in downloadModel.
     */
    private fun onDownloadComplete(
        producerScope: ProducerScope<DownloadState>,
        task: Task<Void>
    ) {
        if (task.isSuccessful) {
            producerScope.trySend(DownloadState.Downloaded(0))
        } else {
            producerScope.trySend(DownloadState.Fail(0))
        }
        producerScope.close()
    }

    /**
     * Emits LoadingState, then a SuccessState with the translated text and the original
     * WordWithIndice, or an ErrorState whose message may be null. Only null tags are rejected
     * here.
     */
    fun translateWithLifecycle(
        sourceCode: String,
        targetCode: String,
        lifecycleOwner: LifecycleOwner,
        wordWithIndice: WordWithIndice,
    ) =
        callbackFlow {
            val source = TranslateLanguage.fromLanguageTag(sourceCode)
            val target = TranslateLanguage.fromLanguageTag(targetCode)

            if (source == null || target == null) {
                trySend(TranslationState.ErrorState("Unsupported language"))
                close()
                return@callbackFlow
            }
            // send suspends, so it runs in the owner's lifecycleScope, whose coroutines are
            // cancelled when the owner is destroyed.
            lifecycleOwner.lifecycleScope.launch { send(TranslationState.LoadingState) }

            // The shared builder is mutated here, so this pair overwrites whatever an earlier call
            // set.
            val options =
                getOptionsBuilder()
                    .setSourceLanguage(source)
                    .setTargetLanguage(target)
                    .build()
            val translator = Translation.getClient(options)
            // As an observer, this client is closed by the owner's lifecycle. It is used only for
            // the model download.
            lifecycleOwner.lifecycle.addObserver(translator)

            translator
                .downloadModelIfNeeded()
                .addOnSuccessListener {
                    // The translation runs on a second client that is not bound to the lifecycle.
                    val unmanagedTranslator = Translation.getClient(options)
                    unmanagedTranslator.translate(wordWithIndice.text)
                        .addOnSuccessListener { translatedText: String ->
                            lifecycleOwner.lifecycleScope.launch {
                                send(TranslationState.SuccessState(translatedText, wordWithIndice))
                            }
                        }
                        .addOnFailureListener {
                            lifecycleOwner.lifecycleScope.launch {
                                send(TranslationState.ErrorState(it.message))
                            }
                        }
                        .addOnCompleteListener { unmanagedTranslator.close() }
                }
                .addOnFailureListener {
                    lifecycleOwner.lifecycleScope.launch {
                        send(TranslationState.ErrorState(it.message))
                    }
                }

            // There is no cleanup block and no close after a result, so the flow ends only when
            // the collector or lifecycle cancels it.
            awaitClose()
        }.flowWithLifecycle(lifecycleOwner.lifecycle)

    sealed interface TranslationState {
        object LoadingState : TranslationState
        data class ErrorState(val message: String?) : TranslationState

        data class SuccessState(val text: String, val wordWithIndice: WordWithIndice) : TranslationState
    }
}
