/*
 * Shows a reading screen that speaks words through Android's TextToSpeech once both a source and a
 * target language are set. start packs config keys, the two language codes and a project id into
 * the intent. onCreate reads them lazily, passes valid codes and the id to TranslateViewModel,
 * then runs checkLanguages. While either language is empty, checkLanguages shows a non-cancelable
 * dialog whose pick calls checkLanguages again; once both exist, it speaks each word posted to
 * targetLiveData. Utterance progress callbacks are sent to the view model as UiEvent values, and
 * onDestroy releases the engine.
 */
package lib.module.languagereadingmodule

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import ads.NativeAdSize.NativeAdSizeType
import app.bindings.LanguageReadingActivityBinding
import app.dialog.RecyclerDialog
import app.dialog.TranslateViewModel
import app.language.LanguageCodes
import app.resources.LanguageReadingModuleIds
import app.resources.LanguageReadingModuleStrings
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.attachAd
import com.helper.ads.library.core.utils.loadAdThen
import com.module.librarybaseui.ui.BaseActivity
import kotlinx.coroutines.launch
import java.util.Locale

class LanguageReadingMainActivity : BaseActivity<LanguageReadingActivityBinding>(
    LanguageReadingActivityBinding::inflate
), TextToSpeech.OnInitListener {

    companion object {
        private const val KEY_LANUGAGE_CODE_SOURCE = "KEY_LANUGAGE_CODE_SOURCE"
        private const val KEY_LANUGAGE_CODE_TARGET = "KEY_LANUGAGE_CODE_TARGET"
        private const val KEY_PROJECT_ID = "KEY_PROJECT_ID"
        /**
         * projectId falls back to its default when the caller omits it; keys may be null, and then
         * config and every ad key read from it resolve to null.
         */
        fun start(
            context: Activity,
            keys: ConfigKeys?,
            sourceLanguageCode: String,
            targetLanguageCode: String,
            projectId: String = "YOUR_PROJECT_ID"
        ) {
            context.startActivity(Intent(context, LanguageReadingMainActivity::class.java).apply {
                putExtra(ConfigKeys.CREATOR.extraKey(), keys)
                putExtra(KEY_LANUGAGE_CODE_SOURCE, sourceLanguageCode)
                putExtra(KEY_LANUGAGE_CODE_TARGET, targetLanguageCode)
                putExtra(KEY_PROJECT_ID, projectId)
            })
        }
    }

    /**
     * Names which language slot the dialog is filling; titleRes is the dialog title shown for that
     * slot.
     */
    enum class LanguageTarget(
        @StringRes val titleRes: Int
    ) {
        SOURCE(LanguageReadingModuleStrings.language_reading_module_source_language_invalid),
        TARGET(LanguageReadingModuleStrings.language_reading_module_target_language_invalid)
    }

    /**
     * Null until onCreate and again after onDestroy, so every use goes through a safe call.
     */
    private var tts: TextToSpeech? = null
    private val viewModel by viewModels<TranslateViewModel>()

    /**
     * Read from the launch intent on first use; null when there are no extras or no parcel under
     * the key.
     */
    private val config by lazy {
        intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.CREATOR.extraKey(), ConfigKeys::class.java) }
    }

    private val sourceCode by lazy {
        intent.getStringExtra(KEY_LANUGAGE_CODE_SOURCE)
    }

    private val targetCode by lazy {
        intent.getStringExtra(KEY_LANUGAGE_CODE_TARGET)
    }

    private val projectId by lazy {
        intent.getStringExtra(KEY_PROJECT_ID)
    }

    /**
     * Runs in lifecycleScope, so it is cancelled with the activity. Source is checked first: with
     * both missing, the user is asked for the source, and the target prompt comes on the next
     * pass, after the pick calls back here.
     */
    private fun checkLanguages() {
        lifecycleScope.launch {
            val source = viewModel.loadSourceLanguage()
            if (source.isNullOrEmpty()) {
                pendingTarget = LanguageTarget.SOURCE
                dialog.setTitle(pendingTarget.titleRes)
                dialog.show()
                return@launch
            }
            val target = viewModel.loadTargetLanguage()
            if (target.isNullOrEmpty()) {
                pendingTarget = LanguageTarget.TARGET
                dialog.setTitle(pendingTarget.titleRes)
                dialog.show()
                return@launch
            }
            // Reached only when both languages are non-empty; the target code becomes the locale
            // for every word the live data delivers.
            viewModel.loadTargetLanguage()?.let { language ->
                viewModel.targetLiveData.observe(this@LanguageReadingMainActivity) { word ->
                    tts?.stop()
                    tts?.setLanguage(Locale(language))
                    word?.word?.let { tts?.speak(it, TextToSpeech.QUEUE_FLUSH, null, it) }
                }
            }
        }
    }

    /**
     * Must be set before dialog.show so that the title and the positive button's branch refer to
     * the same slot.
     */
    private var pendingTarget = LanguageTarget.SOURCE
    /**
     * Built once, on first use; the title given here covers only that build, so checkLanguages
     * sets it again before each show. The dialog is not cancelable, so the user must either pick a
     * language or leave through finish.
     */
    private val dialog by lazy {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(pendingTarget.titleRes)
            .setMessage(LanguageReadingModuleStrings.language_reading_module_pick_on_list)
            .setNegativeButton(LanguageReadingModuleStrings.language_reading_module_go_back) { dialogInterface, i ->
                dialogInterface.dismiss()
                finish()
            }
            .setPositiveButton(LanguageReadingModuleStrings.language_reading_module_pick) { dialogInterface, i ->
                RecyclerDialog.show(this) { model ->
                    when (pendingTarget) {
                        LanguageTarget.SOURCE -> {
                            viewModel.emitSourceLanguage(model)
                        }

                        LanguageTarget.TARGET -> {
                            viewModel.emitTargetLanguage(model)
                        }
                    }
                    // Checks again after each pick, so the next missing language is asked for, or
                    // speech is set up once both exist.
                    checkLanguages()
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadAdThen(this, config?.rewardedEnableKey) {
        }
        projectId?.let { viewModel.setProjectId(it) }
        // A code is emitted only when LanguageCodes.findCode returns non-null for it. Otherwise,
        // that slot is left to the view model's stored value or to the dialog. The !! is covered
        // because findCode ran on the same non-null value.
        val isAutoTest = targetCode?.let { LanguageCodes.findCode(it) } != null
        if (sourceCode?.let { LanguageCodes.findCode(it) } != null) {
            viewModel.emitSourceLanguage(sourceCode!!)
        }
        if (isAutoTest) {
            viewModel.emitTargetLanguage(targetCode!!)
        }
        checkLanguages()
        viewModel.configKeys = config
        tts = TextToSpeech(this, this, "com.google.android.tts")
        // A rate below 1.0 slows speech; 0.76 is about three quarters of normal pace.
        tts?.setSpeechRate((0.76f))
        // The callbacks map to UiEvent values: onStart sends OnStop, onBeginSynthesis sends
        // OnDone, onError and onStop send OnError, and onRangeStart sends OnSpeak with the range.
        tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
                viewModel.startSpeaking(TranslateViewModel.UiEvent.OnStop)
            }

            override fun onDone(utteranceId: String?) {
            }

            override fun onError(utteranceId: String?) {
                Log.e("TTS", "onError $utteranceId")
                viewModel.startSpeaking(TranslateViewModel.UiEvent.OnError)
            }

            override fun onError(utteranceId: String?, errorCode: Int) {
                super.onError(utteranceId, errorCode)
                "onError $errorCode"
            }

            override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) {
                super.onRangeStart(utteranceId, start, end, frame)
                if (utteranceId != null) {
                    // Because the utteranceId is the spoken word itself, start and end index into
                    // it; for example, "hello" with range 0..5 gives "hello".
                    val kelime = utteranceId.substring(start, end)
                    viewModel.startSpeaking(TranslateViewModel.UiEvent.OnSpeak(utteranceId, start, end))
                    "onRangeStart ," + start + " " + end + " " + frame + " " + kelime
                }
            }

            override fun onBeginSynthesis(
                utteranceId: String?,
                sampleRateInHz: Int,
                audioFormat: Int,
                channelCount: Int
            ) {
                super.onBeginSynthesis(utteranceId, sampleRateInHz, audioFormat, channelCount)
                viewModel.startSpeaking(TranslateViewModel.UiEvent.OnDone)
            }

            override fun onStop(utteranceId: String?, interrupted: Boolean) {
                super.onStop(utteranceId, interrupted)
                "onStop $interrupted"
                viewModel.startSpeaking(TranslateViewModel.UiEvent.OnError)
            }
        })
        // The native banner goes into ad_layout and depends on config's nativeEnableKey, which is
        // null when no keys were passed.
        attachAd(this) {
            val layout =
                findViewById<LinearLayout>(LanguageReadingModuleIds.ad_layout)
            launchNative(layout, NativeAdSizeType.NATIVE_BANNER, config?.nativeEnableKey)
        }
    }

    /**
     * Sets English as the initial language; the observer in checkLanguages switches to the target
     * locale before each word. A missing or unsupported English voice is only logged.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts?.setLanguage(Locale.ENGLISH)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Dil desteklenmiyor")
            }
        } else {
            Log.e("TTS", "Initialization Failed!")
        }
    }

    /**
     * The engine is stopped and shut down before super, and the field is cleared so that later
     * safe calls do nothing.
     */
    override fun onDestroy() {
        tts?.stop()
        tts?.shutdown()
        tts = null
        super.onDestroy()
    }

}
