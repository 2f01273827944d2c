package com.velberel.module.libraryconversationlingo

import android.speech.tts.TextToSpeech
import app.tts.TtsFragment
import translate.TranslationViewModel
import translate.VoiceViewModel

/**
 * The conversation screens' speech base: the engine, the speech state and the voice check of
 * [TtsFragment] under the names that the module's screens call.
 */
abstract class BaseLingoFragment : TtsFragment() {
    fun textToSpeech(): TextToSpeech? = tts

    fun translationViewModel(): TranslationViewModel = speechViewModel

    fun voiceViewModel(): VoiceViewModel = voiceViewModel

    /** Opens the engine's voice installer. */
    fun openVoiceDownload() = installTtsData()

    abstract fun onSetupRequired()

    override fun onSpeechFinished() {}
}
