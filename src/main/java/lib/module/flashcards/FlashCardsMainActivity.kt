/*
 * Takes the languages, word arrays, project id and ad config from its launching intent and passes
 * them to the activity-scoped FlashcardsViewModel. start builds that intent, and onCreate fills
 * the view model, loading words only on first creation. One TextToSpeech engine lives from
 * onCreate to onDestroy and backs the public speech methods, next to the haptic methods and
 * finishWithWord, which returns a word to the caller.
 */
package lib.module.flashcards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.HapticFeedbackConstants
import ads.NativeAdSize.NativeAdSizeType
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import app.flashcards.binding.FlashCardsActivityBinding
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.attachAd
import model.CardSetData
import model.FlashcardItem
import java.util.Locale

/**
 * The flash-cards module: hosts the intro, game, summary and all-words screens
 * (flash_cards_nav_graph) over one [FlashcardsViewModel], with a native ad below them.
 */
class FlashCardsMainActivity : AppCompatActivity() {

    /**
     * These keys must match between start and the lazy readers below. KEY_RESULT_WORD is public so
     * the caller can read the returned word.
     */
    companion object {
        private const val KEY_SOURCE_LANGUAGE = "KEY_FLASH_CARDS_SOURCE_LANGUAGE"
        private const val KEY_TARGET_LANGUAGE = "KEY_FLASH_CARDS_TARGET_LANGUAGE"
        private const val KEY_NATIVE_WORDS = "KEY_FLASH_CARDS_NATIVE_WORDS"
        private const val KEY_TARGET_WORDS = "KEY_FLASH_CARDS_TARGET_WORDS"
        private const val KEY_PROJECT_ID = "KEY_FLASH_CARDS_PROJECT_ID"
        const val KEY_RESULT_WORD = "KEY_FLASH_CARDS_RESULT_WORD"

        /**
         * nativeWords[i] (in sourceLanguage) and targetWords[i] (in targetLanguage) are one learned
         * pair. With no words given, the cards come from the word server.
         */
        fun start(
            activity: Activity,
            keys: ConfigKeys?,
            sourceLanguage: String,
            targetLanguage: String,
            nativeWords: Array<String>,
            targetWords: Array<String>,
            projectId: String = "YOUR_PROJECT_ID",
        ) {
            // The config goes in under ConfigKeys' own extra key, which is the key config reads it
            // back with.
            activity.startActivity(Intent(activity, FlashCardsMainActivity::class.java).apply {
                putExtra(ConfigKeys.CREATOR.extraKey(), keys)
                putExtra(KEY_SOURCE_LANGUAGE, sourceLanguage)
                putExtra(KEY_TARGET_LANGUAGE, targetLanguage)
                putExtra(KEY_NATIVE_WORDS, nativeWords)
                putExtra(KEY_TARGET_WORDS, targetWords)
                putExtra(KEY_PROJECT_ID, projectId)
            })
        }
    }

    private val viewModel by viewModels<FlashcardsViewModel>()
    private var tts: TextToSpeech? = null
    private lateinit var binding: FlashCardsActivityBinding

    /**
     * This is null when the intent has no extras or no config, which also leaves the ad's enable
     * key null.
     */
    private val config by lazy {
        intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.CREATOR.extraKey(), ConfigKeys::class.java) }
    }
    /**
     * If an extra is missing, the device language is used, so both languages can end up the same.
     */
    private val sourceLanguage by lazy { intent.getStringExtra(KEY_SOURCE_LANGUAGE) ?: Locale.getDefault().language }
    private val targetLanguage by lazy { intent.getStringExtra(KEY_TARGET_LANGUAGE) ?: Locale.getDefault().language }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FlashCardsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The config and card-set data are set on every creation, including after recreation.
        viewModel.configKeys = config
        viewModel.setViewData(
            CardSetData(
                id = intent.getStringExtra(KEY_PROJECT_ID) ?: "YOUR_PROJECT_ID",
                firstLanguage = sourceLanguage,
                secondLanguage = targetLanguage,
                sourceLanguage = sourceLanguage,
                targetLanguage = targetLanguage,
            )
        )
        // Words load only on first creation. After a rotation, the activity-scoped view model
        // still holds them.
        if (savedInstanceState == null) {
            // An empty array counts as missing, which sends loading to the word server.
            val nativeWords = intent.getStringArrayExtra(KEY_NATIVE_WORDS)?.takeIf { it.isNotEmpty() }
            val targetWords = intent.getStringArrayExtra(KEY_TARGET_WORDS)?.takeIf { it.isNotEmpty() }
            // Both arrays must be present. Index i of each becomes id -1 - i (index 0 gives -1,
            // index 2 gives -3), so the native and target word of one pair share an id.
            if (nativeWords != null && targetWords != null) {
                viewModel.loadWordPairs(
                    nativeWords.mapIndexed { i, word -> FlashcardItem(-1 - i, word) },
                    targetWords.mapIndexed { i, word -> FlashcardItem(-1 - i, word) },
                )
            } else {
                viewModel.loadWordPairs()
            }
        }
        // The init callback is empty, and speech is attempted whenever playWordSound is called.
        tts = TextToSpeech(this) {}
        // The native banner is placed in adLayout and is switched by the config's nativeEnableKey.
        attachAd { launchNative(binding.adLayout, NativeAdSizeType.NATIVE_BANNER, config?.nativeEnableKey) }
    }

    /** Speaks a card's word, in the target language when isEnglish, else in the source language. */
    fun playWordSound(word: String, isEnglish: Boolean) {
        // The locale is set before every utterance because both languages are spoken through the
        // one engine.
        tts?.language = Locale(if (isEnglish) targetLanguage else sourceLanguage)
        // QUEUE_FLUSH cuts off any speech still playing. The word itself serves as the utterance
        // id.
        tts?.speak(word, TextToSpeech.QUEUE_FLUSH, null, word)
    }

    /**
     * A correct match gives a short virtual-key tap.
     */
    fun onCorrectMatch() {
        binding.root.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /**
     * A wrong match gives the stronger long-press feedback, the same as a new best score.
     */
    fun onWrongMatch() {
        binding.root.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    fun onNewBestScore() {
        binding.root.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    /** Speaks a word of the all-words list; isSourceWord picks the source language over the target one. */
    fun openWord(item: FlashcardItem, isSourceWord: Boolean) {
        // The flag is inverted because playWordSound's flag means the target language. A source
        // word (true) is spoken in the source language.
        playWordSound(item.word, !isSourceWord)
    }

    /** Closes the module, handing the word back to the caller. */
    fun finishWithWord(item: FlashcardItem) {
        // The caller receives RESULT_OK with the word under KEY_RESULT_WORD.
        setResult(RESULT_OK, Intent().putExtra(KEY_RESULT_WORD, item.word))
        finish()
    }

    /**
     * The engine is released and the field set to null, so later playWordSound calls do nothing.
     */
    override fun onDestroy() {
        tts?.shutdown()
        tts = null
        super.onDestroy()
    }
}
