/*
 * Shows one translation question, found by the "question_id" argument, with its word, its
 * translation and, for learned questions only, an image loaded from a URL flow, and speaks the
 * word by text-to-speech. onViewCreated creates the speech engine and binds the views. The engine
 * later calls back onInit, which picks a voice, enables the voice button and speaks the word once.
 * onDestroyView stops and releases the engine.
 */
package app.question.ui

import app.ui.binding.LaunchQuestionBinding as FragmentLaunchQuestionBinding
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.vocab.Question
import com.bumptech.glide.Glide
import com.caldario.learnanewlanguage.ui.main.ImageRepository
import app.lang.LanguagePreferences
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LaunchQuestionFragment :
    BaseFragment<FragmentLaunchQuestionBinding>(FragmentLaunchQuestionBinding::inflate),
    TextToSpeech.OnInitListener {

    /**
     * Read only in onInit, so it must be assigned before the engine's callback runs, or reading it
     * throws.
     */
    lateinit var languageAppSharedPref: LanguagePreferences
    private val viewModel: ImageRepository by activityViewModels()

    private fun onSpeakClicked(q: Question.TranslationQuestion, view: View) {
        tts?.speak(q.word, TextToSpeech.QUEUE_FLUSH, null, "")
    }

    private fun enableVoiceButton(binding: FragmentLaunchQuestionBinding) {
        binding.voiceButton.isEnabled = true
    }

    private fun onNextClicked(view: View) {
        advance(null)
    }

    override fun onResetState() {}

    private fun bindQuestion(binding: FragmentLaunchQuestionBinding) {
        val quiz = quizViewModel()
        // A missing argument gives -1, which matches only a question whose id is -1; with no match
        // the method returns before setting any listener or text.
        val qIndex = arguments?.getInt("question_id") ?: -1

        val question = quiz.keywordFlow.value?.questions?.firstOrNull() {
            it?.id == qIndex
        } as Question.TranslationQuestion? ?: return

        binding.startButton.setOnClickListener {
            onNextClicked(it)
        }

        binding.voiceButton.setOnClickListener {
            onSpeakClicked(question, it)
        }

        // Unlearned questions hide the image, and the collector below also checks isLearned, so no
        // load is started for them.
        binding.image.visibility = if (question.isLearned)
            View.VISIBLE else View.GONE

        binding.keyword.text = question.word
        binding.description.text = question.translated

        val imageUrlFlow = viewModel.getImageUrlFlow(question.index)

        // Collection runs only while the view is at least STARTED and restarts on each return to
        // that state; collectLatest drops work for an older URL when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                imageUrlFlow.collectLatest { url ->
                    if (question.isLearned) {
                        Glide.with(requireContext())
                            .load(url)
                            .into(binding.image)
                    }
                }
            }
        }
    }

    private var tts: TextToSpeech? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onInit is called back later, not during this constructor, so the views are bound before
        // the voice setup finishes.
        tts = TextToSpeech(requireContext(),
            this, "com.google.android.tts")
        binding {
            bindQuestion(this)
        }
    }

    override fun onDestroyView() {
        tts?.stop()
        tts?.shutdown()
        // Clearing the field makes a late onInit return early at its null check.
        tts = null
        super.onDestroyView()
    }

    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) return
        val local = tts ?: return
        // With no saved locale the voice button stays disabled and nothing is spoken.
        val language = languageAppSharedPref.getLocale()?.language ?: return

        // Prefer a voice for the chosen language, otherwise fall back to English
        val voice =
                local.voices.firstOrNull { it.locale.language == language } ?:
                local.voices.firstOrNull { it.locale.language == "en" }
        ?: return

        val res = tts?.setVoice(voice)
        if (res == TextToSpeech.LANG_MISSING_DATA || res == TextToSpeech.LANG_NOT_SUPPORTED) {
            Log.e("TTS", "The Language not supported!")
        } else {
            // The button is enabled and the word spoken only if both pitch and rate report
            // SUCCESS.
            if (tts?.setPitch(1.0f) == TextToSpeech.SUCCESS &&
                tts?.setSpeechRate(1.0f) == TextToSpeech.SUCCESS) {
                binding {
                    enableVoiceButton(this)
                }

                val quiz = quizViewModel()
                // The question is looked up again because this callback has no access to the one
                // bound in bindQuestion.
                val qIndex = arguments?.getInt("question_id") ?: -1

                val question = quiz.keywordFlow.value?.questions?.firstOrNull() {
                    it?.id == qIndex
                } as Question.TranslationQuestion?

                question?.word?.let {
                    tts?.speak(
                        it,
                        TextToSpeech.QUEUE_FLUSH, null, ""
                    )
                }
            }

        }
    }
}
