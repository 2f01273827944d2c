package app.core

import androidx.core.content.edit
import androidx.fragment.app.Fragment
import app.feedback.RatePrompt
import app.rate.RateDialogFragment
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.helper.ads.library.core.utils.CoreSharedPreferences

/**
 * Companion base of a rate dialog: [show] opens it on the activity and hands its result (read back
 * from the key "rate_dialog_result_key") to the callback; [showWithFrequency] does so only when the
 * tap count makes the prompt due (remote-config start and frequency keys).
 */
abstract class BaseCreator {
    abstract fun create(): RateDialogFragment

    fun show(fragment: Fragment, tag: String? = null, callback: (RateDialogFragment.RateResult?) -> Unit) {
        val activity = fragment.activity ?: return
        if (!activity.isActivityAlive()) return
        val manager = activity.supportFragmentManager
        manager.setFragmentResultListener(RESULT_KEY, fragment) { _, bundle ->
            manager.clearFragmentResultListener(RESULT_KEY)
            callback(RateDialogFragment.RateResult.fromBundle(bundle))
        }
        create().show(manager, tag ?: "rate_dialog")
    }

    fun showWithFrequency(
        fragment: Fragment,
        tag: String?,
        frequencyKey: String,
        startKey: String,
        callback: (RatePrompt.Result) -> Unit
    ) {
        val context = fragment.context ?: return
        CoreSharedPreferences.tryInit(context)
        val pref = CoreSharedPreferences.pref
        val taps = (pref?.getInt(TAPS_KEY, 0) ?: 0) + 1
        pref?.edit { putInt(TAPS_KEY, taps) }
        // The helper library stores the last given rating under RATE_COUNT (setRateCount).
        val ratedWell = (pref?.getInt("RATE_COUNT", 0) ?: 0) >= create().positiveThreshold
        val config = Firebase.remoteConfig
        if (RatePrompt.isDue(taps, config.getLong(startKey), config.getLong(frequencyKey), ratedWell)) {
            show(fragment, tag) { callback(RatePrompt.Result.Shown) }
        } else {
            callback(RatePrompt.Result.NotShown)
        }
    }

    private companion object {
        const val RESULT_KEY = "rate_dialog_result_key"
        const val TAPS_KEY = "RATE_PROMPT_TAPS"
    }
}
