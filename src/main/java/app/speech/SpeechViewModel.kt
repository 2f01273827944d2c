/*
 * Turns a story into a cached WAV file with Android text-to-speech and publishes progress through
 * state. requestSpeech builds a request whose path is cacheDir/synthesize/<id>_<language>.wav. A
 * repeated or cached request returns early; otherwise the engine is created lazily, and onInit or
 * an already ready engine runs playPending, which picks a voice and synthesizes to that path.
 * Listener callbacks compare the utterance id with the path, so only the request that started the
 * synthesis reports Success or Failed. onCleared stops and releases the engine.
 */
package app.speech

import android.content.Context
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

class SpeechViewModel : ViewModel(), TextToSpeech.OnInitListener {

    private var tts: TextToSpeech? = null
    /**
     * Set only by a successful onInit; while it is false, requests just replace pending, and the
     * latest one plays when initialization finishes.
     */
    private var ready = false
    private var pending: AudioRequest? = null
    private var job: Job? = null
    private val mutableState = MutableStateFlow<PlaybackState>(PlaybackState.Idle)
    val state: StateFlow<PlaybackState> = mutableState.asStateFlow()

    private fun createRequest(context: Context, story: String, id: String, languageCode: String): AudioRequest {
        // Example: id "42" with language "en" becomes "42_en.wav".
        val storyId = "${id}_${languageCode}.wav"

        val cacheFile = File(context.applicationContext.cacheDir, "synthesize")
        if (!cacheFile.exists()) {
            cacheFile.mkdir()
        }

        val filePath = File(cacheFile, storyId).path

        return AudioRequest(
            story = story,
            id = id,
            languageCode = languageCode,
            filePath = filePath
        )
    }

    private fun playPending() {
        val currentRequest = pending ?: return
        val ttsInstance = tts ?: return
        if (!ready) return

        // Matched on the locale's language alone, so languageCode must equal what Locale.language
        // reports; with no match the state becomes Failed.
        val targetVoice = ttsInstance.voices.firstOrNull { voice ->
            voice.locale.language == currentRequest.languageCode
        }

        if (targetVoice == null) {
            mutableState.value = PlaybackState.Failed
            return
        }

        ttsInstance.setLanguage(Locale(currentRequest.languageCode))
        ttsInstance.setVoice(targetVoice)

        job?.cancel()
        job = viewModelScope.launch {
            // The engine holds one listener, so setting it for each synthesis means only the
            // newest request's callbacks are handled.
            ttsInstance.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {}

                override fun onDone(utteranceId: String?) {
                    // Reports the request captured here, only when utteranceId belongs to it.
                    if (utteranceId != currentRequest.filePath) return
                    mutableState.value = PlaybackState.Success(
                        currentRequest.id,
                        currentRequest.filePath.toUri()
                    )
                }

                override fun onError(utteranceId: String?) {
                    Log.e("error", utteranceId ?: "yok")
                    if (utteranceId == currentRequest.filePath) {
                        mutableState.value = PlaybackState.Failed
                    }
                }

            })

            // The cache path is the utterance id; audio is written to the cache path.
            ttsInstance.synthesizeToFile(
                currentRequest.story,
                bundleOf(),
                File(currentRequest.filePath),
                currentRequest.filePath
            )
        }
    }

    override fun onCleared() {
        tts?.stop()
        tts?.shutdown()
        tts = null
        super.onCleared()
    }

    fun requestSpeech(context: Context, story: String, storyId: String, languageCode: String) {
        val request = createRequest(context, story, storyId, languageCode)

        // Same id and language as the pending request returns without touching the state, even
        // after it finished, unless it failed.
        if (request.isSameRequest(pending) && mutableState.value !is PlaybackState.Failed) {
            return
        }

        pending = request
        job?.cancel()

        mutableState.value = PlaybackState.Loading(storyId)

        if (request.isCached()) {
            mutableState.value = PlaybackState.Success(
                storyId = request.id,
                audioFile = request.filePath.toUri()
            )
            return
        }

        // The third argument selects the engine package; onInit arrives later and plays whatever
        // request is pending then.
        if (tts == null) {
            tts = TextToSpeech(
                context.applicationContext,
                this,
                "com.google.android.tts"
            )
        } else if (ready) {
            playPending()
        }
    }

    override fun onInit(status: Int) {
        // A callback arriving after onCleared or after a failed init finds tts null and is
        // ignored.
        if (tts == null) return

        // Any other status releases the engine and reports Failed; a later request creates it again.
        if (status == TextToSpeech.SUCCESS) {
            ready = true
            playPending()
        } else {
            tts?.shutdown()
            tts = null
            mutableState.value = PlaybackState.Failed
        }
    }

    /**
     * Idle holds only until the first accepted request. Each accepted request sets Loading, which
     * is then replaced by Success (from the cache or onDone) or by Failed.
     */
    sealed interface PlaybackState {
        object Idle : PlaybackState
        data class Loading(val storyId: String) : PlaybackState
        data class Success(val storyId: String, val audioFile: Uri) : PlaybackState
        object Failed : PlaybackState
    }

    data class AudioRequest(
        val story: String,
        val id: String,
        val languageCode: String,
        val filePath: String
    ) {
        fun isCached(): Boolean {
            val file = File(filePath)
            // A file of 4096 bytes or less counts as not cached and is synthesized again.
            return file.exists() && file.length() > 4096L
        }

        fun isSameRequest(other: AudioRequest?): Boolean {
            return other != null && other.id == id && other.languageCode == languageCode
        }
    }

}
