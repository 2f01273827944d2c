/*
 * Shows a list of learn items from the view model, switching between an empty placeholder and the
 * list as the observed items change. Adapter callbacks send item actions to the view model or to
 * text-to-speech. The speech engine is created in onCreate, becomes usable only after onInit
 * accepts English, and is released in onDestroy; until then, speak taps show a toast with the
 * current status message.
 */
package lib.module.languagereadingmodule.presentation.learn

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.bindings.LearnFragmentBinding as LanguageReadingModuleFragmentLearnBinding
import app.core.showViewIfNeeded
import app.dialog.TranslateViewModel
import app.resources.LanguageReadingModuleStrings
import app.ui.BaseBindingFragment
import adapter.LearnAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale

class LearnFragment : BaseBindingFragment<LanguageReadingModuleFragmentLearnBinding>(LanguageReadingModuleFragmentLearnBinding::inflate), TextToSpeech.OnInitListener {

    companion object {

    }

    private var tts: TextToSpeech? = null

    /**
     * Set only in onInit after a successful start with English accepted; it stays false on any
     * failure, so speak requests fall back to the toast.
     */
    private var ttsReady = false

    /**
     * Starts as the not-ready message, and onInit swaps in the language or init failure message,
     * so the toast explains why speech is unavailable.
     */
    var statusMessageRes = LanguageReadingModuleStrings.language_reading_module_tts_not_ready
        private set

    private val viewModel by viewModels<TranslateViewModel>()

    private val adapter = LearnAdapter(
        deleteItem = { item ->
            viewModel.saveWord(item)
        },
        speakWord = { item ->
            if (!ttsReady) {
                Toast.makeText(requireContext(), statusMessageRes, Toast.LENGTH_SHORT).show()
            } else {
                // QUEUE_FLUSH drops any utterance still playing, so tapping a new word interrupts
                // the previous one.
                tts?.speak(item.text, TextToSpeech.QUEUE_FLUSH, null, null)
            }
        },
        updateSavedInfo = { item ->
            viewModel.updateTimestamp(item)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Engine start is asynchronous, so this fragment receives the result through onInit.
        tts = TextToSpeech(requireContext(), this)
    }

    override fun onDestroy() {
        tts?.stop()
        tts?.shutdown()
        super.onDestroy()
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts?.setLanguage(Locale.ENGLISH)
            // Any other result, such as the language or country being available, counts as ready.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                statusMessageRes = LanguageReadingModuleStrings.language_reading_module_language_not_supported
                Log.e("TTS", "Dil desteklenmiyor")
            } else {
                ttsReady = true
            }
        } else {
            statusMessageRes = LanguageReadingModuleStrings.language_reading_module_tts_init_failed
            Log.e("TTS", "Initialization Failed!")
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so collection stops when the view is destroyed;
        // collectLatest abandons a pending update when newer items arrive.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeCombinedLanguages().collectLatest { items ->
                // Show the empty placeholder when there is nothing to learn, otherwise the list
                if (items.isEmpty()) {
                    binding?.switcher?.showViewIfNeeded(binding?.layoutEmpty)
                } else {
                    binding?.switcher?.showViewIfNeeded(binding?.recyclerLearn)
                    adapter.submitItems(items)
                }
            }
        }
    }

    override fun createBinding() = binding?.apply {
        imgBack.setOnClickListener {
            navigateBack(it)
        }
        recyclerLearn.adapter = adapter
    }

    private fun navigateBack(view: View) {
        findNavController().navigateUp()
    }
}
