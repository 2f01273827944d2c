/*
 * Gives speech-capable fragments a TextToSpeech engine: onViewCreated builds it with the fragment
 * as init listener, onInit sets the language and checks voices, and speak plays text. Completion
 * or failure of an utterance is posted to the shared translation view model's downloadedLive
 * state, then passed to subclasses through onSpeechFinished. The engine is rebuilt on each view
 * creation and released in onDestroy.
 */
package app.tts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsExtensions
import com.google.firebase.Firebase
import app.language.LanguageCodes
import app.language.toTtsCode
import com.google.firebase.analytics.FirebaseAnalytics
import translate.SettingsViewModel
import translate.TranslationViewModel
import translate.VoiceViewModel
import translate.WordListViewModel
import java.util.Locale

/**
 * Base Fragment for speech.
 */

abstract class TtsFragment : BaseFragment(), TextToSpeech.OnInitListener, View.OnClickListener {
    /**
     * Assigned in onCreate from the activity's ViewModelProvider, so it is usable only after
     * onCreate.
     */
    lateinit var settingsViewModel: SettingsViewModel
    var tts: TextToSpeech? = null
        private set
    /**
     * Activity-scoped, so every fragment in the same activity shares this instance and its
     * LiveData.
     */
    val speechViewModel: TranslationViewModel by activityViewModels()
    private val playbackViewModel: WordListViewModel by activityViewModels()
    val voiceViewModel: VoiceViewModel by activityViewModels()
    private var resumed = true

    /**
     * Assigned in onViewCreated; speak logs to it, so speak relies on the view having been
     * created.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Can only mark voices unavailable; it never sets availability back to true.
     */
    private fun checkVoices() {
        val voices = try {
            tts?.voices ?: emptySet()
        } catch (e: Exception) {
            // If reading voices throws, availability is left unchanged.
            return
        }

        if (voices.isEmpty()) {
            voiceViewModel.setVoicesAvailable(false)
            return
        }

        var hasMaleVoice = false
        var hasFemaleVoice = false
        val voicesList = voices.toList()
        // Which voice names count as male or female depends on whether the default engine matches
        // this package name.
        if (tts?.defaultEngine == "com.google.android.tts") {
            for (voice in voicesList) {
                if (voice.getName() == "en-GB-language") {
                    hasFemaleVoice = true
                }
                if (voice.getName() == "en-US-language") {
                    hasMaleVoice = true
                }
            }
        } else {

            for (voice in voicesList) {
                if (voice.getName() == "en-US-SMTm00" ||
                    voice.getName() == "en-GB-SMTm00"
                ) {
                    hasMaleVoice = true
                }
                if (voice.getName() == "en-US-SMTf00" ||
                    voice.getName() == "en-GB-SMTf00"
                ) {
                    hasFemaleVoice = true
                }
            }
        }

        // Both a male and a female match are required; for example, finding only "en-GB-SMTf00"
        // marks voices unavailable.
        if (!hasMaleVoice || !hasFemaleVoice) {
            voiceViewModel.setVoicesAvailable(false)
        }
    }

    /**
     * onInit can arrive asynchronously after the fragment has been detached, so this guards the
     * work it does.
     */
    private val isReadyToSpeak: Boolean
        /** Checks whether or not we are in a state to perform speach. */
        get() = isAdded && activity != null

    /**
     * Opens an Activity where the user can install text-to-speech voice data.
     */
    fun installTtsData() {
        val installIntent = Intent()
        installIntent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
        // The flag lets the installer open in its own task.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(installIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Speaks the given text if the fragment is attached.
     *
     * @param text Text to speak; empty text is ignored
     */
    fun speak(text: String) {
        if (text.isEmpty()) return

        // Skips speaking while detached, since the engine and analytics belong to the attached
        // fragment.
        if (!isAdded) return

        // QUEUE_FLUSH drops whatever is playing or queued so only the newest text is heard;
        // nothing is spoken while tts is null.
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")

        // Logged even when tts is null and nothing was spoken.
        firebaseAnalytics.logEvent("textToSpeechWithoutAny", null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val settingsFactory = ViewModelProvider(requireActivity())
        settingsViewModel = settingsFactory.get(SettingsViewModel::class.java)
    }

    override fun onDestroy() {
        if (tts != null) {
            // Stop halts current speech before shutdown releases the engine's resources.
            tts?.stop()
            tts?.shutdown()
        }
        super.onDestroy()
    }

    override fun onInit(status: Int) {
        if (isReadyToSpeak && status == TextToSpeech.SUCCESS) {
            // Falls back to the UK locale's language code when no target language is set.
            val language = speechViewModel.targetLanguageLive
                    .value
                    ?.code
                    ?: Locale.UK.language
            val languageCode = LanguageCodes.toTtsCode(language)
            // The converted code is turned into a string to build the Locale given to the engine.
            tts?.setLanguage(Locale(languageCode.toString()))
            checkVoices()
        }
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    override fun onResume() {
        resumed = true
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics = AnalyticsExtensions.getAnalytics(Firebase)
        val context = context
        if (context != null) {
            // Any engine from an earlier view is stopped and shut down before its replacement is
            // created.
            tts?.stop()
            tts?.shutdown()
            tts = TextToSpeech(context, this)
            tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {}
                override fun onDone(utteranceId: String) {
                    // postValue lets these callbacks update LiveData from whichever thread the
                    // engine calls them on.
                    speechViewModel.downloadedLive.postValue(TranslationViewModel.TranslationState.DONE)
                    onSpeechFinished()
                }

                override fun onError(utteranceId: String) {
                    speechViewModel.downloadedLive.postValue(TranslationViewModel.TranslationState.ERROR)
                    onSpeechFinished()
                }

                // This overload reports the same ERROR state as the single-argument one and
                // ignores the error code.
                override fun onError(utteranceId: String, errorCode: Int) {
                    speechViewModel.downloadedLive.postValue(TranslationViewModel.TranslationState.ERROR)
                    onSpeechFinished()
                }
            })
        }
    }

    /**
     * Called after speech has finished or failed.
     */
    protected abstract fun onSpeechFinished()

    private var lastSpokenAt = -1L
}
