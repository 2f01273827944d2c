/*
 * A full-screen translucent dialog that shows the native and target languages stored in
 * LanguagePreferences and lets the user change them. Clicking the native field or the add button
 * opens a LanguageChooseDialog. When a "language_pref_changed" result arrives, refresh re-reads
 * the preferences and redraws the dialog. Selecting or deleting a target writes to the preferences
 * first and then calls refresh, so the screen always matches the stored values. On confirm, the
 * selection is packed into a Bundle under DONE_KEY, the activity may be restarted, and the dialog
 * closes. Callers receive that Bundle through listen, which decodes it with fromBundle.
 */
package app.lang.sync

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.core.AndroidUtils
import app.locale.ui.LanguageSelectorAdapter
import app.lang.LanguagePreferences
import app.res.DrawableIds
import app.ui.binding.LanguageManagerBinding
import app.ui2.LanguageFlags
import com.caldario.learnanewlanguage.ui.main.MainActivity
import java.util.Locale
import javax.inject.Inject

/**
 * Dialog that shows the selected native and target languages.
 * The user can edit these languages, and once both a native and
 * a target language are selected, the done button is unlocked.
 * */
class LanguageDialog : BaseDialogFragment() {

    companion object Launcher {

        private const val DONE_KEY = "language_manager_done"

        fun listen(
            fr: Fragment,
            callback: (LanguageState?) -> Unit
        ) {
            // Removing any earlier listener first means only the newest callback registered on
            // this fragment receives the result.
            fr.clearFragmentResultListener(DONE_KEY)
            fr.setFragmentResultListener(
                DONE_KEY,
                dispatch@{ key, bundle ->
                    if (key != DONE_KEY) return@dispatch
                    // The state is null when the bundle lacks a native or target code, and the
                    // callback is still invoked with that null.
                    val state = LanguageState.fromBundle(bundle)
                    callback(state)
                    // Drops any result still stored under the key once it has been handled.
                    fr.clearFragmentResult(DONE_KEY)
                }
            )
        }
    }

    /**
     * Immutable representation of selected languages
     * this will be passed on to the listeners
     */
    class LanguageState(
        val native: Locale,
        val target: Locale,
        val otherTargets: List<Locale>
    ) {
        /**
         * Only language codes are stored, so country and variant are lost. The other targets are
         * joined with ";", so [fr, de] becomes "fr;de" and an empty list becomes "".
         */
        fun toBundle(): Bundle {
            return bundleOf(
                "native_lang" to native.language,
                "target_lang" to target.language,
                "other_languages" to otherTargets.map { it.language }
                    .joinToString(";")
            )
        }

        /**
         * Two states are equal when native, target and the ordered otherTargets list all match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LanguageState) return false

            if (native != other.native) return false
            if (target != other.target) return false
            if (otherTargets != other.otherTargets) return false

            return true
        }

        /**
         * Combines the same three fields that equals compares, using the usual multiplier of 31.
         */
        override fun hashCode(): Int {
            var result = native.hashCode()
            result = 31 * result + target.hashCode()
            result = 31 * result + otherTargets.hashCode()
            return result
        }

        override fun toString(): String {
            return "State(native=$native, target=$target," +
                " otherTargets=$otherTargets)"
        }

        companion object StateParser {
            /**
             * Returns null if either the native or the target code is missing. A missing or empty
             * others string gives an empty list, while "fr;de" gives [Locale("fr"), Locale("de")].
             * Each decoded Locale carries only a language code.
             */
            fun fromBundle(bundle: Bundle): LanguageState? {
                val native = bundle.getString("native_lang")
                val target = bundle.getString("target_lang")
                val othersStr = bundle.getString("other_languages")
                if (native == null || target == null) return null
                val others = if (!othersStr.isNullOrEmpty()) {
                    othersStr.split(";").map { Locale(it) }.toList()
                } else {
                    emptyList()
                }
                return LanguageState(
                    Locale(native),
                    Locale(target),
                    others
                )
            }
        }
    }

    /**
     * Every refresh, confirm and selection reads this, so it must be injected before onViewCreated
     * runs.
     */
    @Inject lateinit var pref: LanguagePreferences

    private var binding: LanguageManagerBinding? = null
    /**
     * The adapter is created on first use and kept by the fragment rather than the view, so it
     * survives view recreation and is reattached in onViewCreated.
     */
    private val picker by lazy {
        createPicker()
    }

    override fun getTheme(): Int {
        return android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any result under this key triggers a full refresh, whatever the bundle holds.
        setFragmentResultListener("language_pref_changed") { l, i->
            onLanguageChangedResult(l, i)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // dismiss in onConfirm.
        d.setCancelable(false)
        d.setCanceledOnTouchOutside(false)
        return d
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LanguageManagerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Releasing the binding lets refresh and onViewCreated return early once the view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Draws a semi-transparent black backdrop, alpha 0x44, behind the dialog content.
        val color = "#44000000"
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(color)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the click listeners and the adapter are attached; it uses the same binding
        // and returns early if that binding is null.
        refresh()
        val binding = binding ?: return
        binding.languageNative.setOnClickListener(::onNativeClick)
        binding.addLanguage.setOnClickListener(::onTargetClick)
        binding.targets.adapter = picker
        binding.done.setOnClickListener(::onConfirm)
    }

    private fun createPicker(): LanguageSelectorAdapter {
        return LanguageSelectorAdapter(null, ::onLanguageDelete, ::onLanguageSelected)
    }

    private fun onConfirm(ignored: View) {

        /*Notify listeners about the selection*/
        val state = currentState()
        // When either language is missing, no result is sent at all, so listeners are not called.
        if (state != null) {
            setFragmentResult(DONE_KEY, state.toBundle())
        }

        /* Restart the activity if the native language no longer matches */
        /* the current configuration and the activity is alive */
        val cfg = resources.configuration.locales
        val hasLocales = cfg.size() > 0
        if (hasLocales) {
            val oldNative = pref.nativeLocale
            // A restart is needed only when a native language is stored and its code differs from
            // the first configured locale. For example, configuration "en" with stored "es"
            // restarts, while no stored native never restarts.
            val newNative = oldNative != null && cfg[0].language != oldNative.language
            if (newNative) {
                val activity = activity
                val isAlive = AndroidUtils.isActivityAlive(activity)
                if (isAlive && activity is MainActivity) {
                    activity.restartActivity()
                }
            }
        }
        // The dialog is dismissed in every case, after the result has been set.
        dismiss()
    }

    private fun refresh() {
        val binding = binding ?: return
        /*Restrict done buttons when selection is incomplete*/
        binding.done.isEnabled = pref.nativeLocale != null &&
                pref.targetLocale != null

        val current = pref.nativeLocale
        if (current != null) {
            binding.languageNative.text = current.getDisplayLanguage(current)

            val d = LanguageFlags.flagOf(current)
            binding.languageNative.setCompoundDrawablesWithIntrinsicBounds(
                d ?: 0, 0, DrawableIds.ic_language_edit, 0
            )
        }
        val target = pref.targetLocale
        if (target != null) {
            picker.setSelectedLocale(target)
        }
        // Clearing the pool makes the list build fresh rows instead of reusing views bound with
        // the previous selection.
        binding.targets.recycledViewPool.clear()

        // The scroll runs in the commit callback, so positions refer to the newly submitted list.
        picker.submitList(getOtherTargets()) {
            scrollToSelected(binding)
        }
    }

    private fun scrollToSelected(binding: LanguageManagerBinding) {
        val selected = pref.targetLocale ?: return
        val others = getOtherTargets()
        // Matches by language code only, and pos stays -1 when the current target is not among the
        // other targets.
        val pos = others.indexOfFirst {
            it.language == selected.language
        }
        if (pos > -1) {
            binding.targets.smoothScrollToPosition(pos)
        }
    }

    private fun currentState(): LanguageState? {
        val native = pref.nativeLocale
        val currentTarget = pref.targetLocale
        return if (native == null || currentTarget == null) {
            null
        } else {
            LanguageState(
                native,
                currentTarget,
                pref.otherTargets
            )
        }
    }

    private fun getOtherTargets(): List<Locale> {
        return pref.otherTargets
    }

    private fun onLanguageChangedResult(key: String, bundle: Bundle) {
        refresh()
    }

    private fun onLanguageDelete(locale: Locale) {
        pref.removeOtherTarget(locale)
        // After a removal, the first remaining target becomes the current one. If none remain, the
        // stored target is left unchanged. When a next target exists, refresh runs twice, once
        // inside onLanguageSelected and once below.
        val next = pref.otherTargets.firstOrNull()
        if (next != null) {
            onLanguageSelected(next)
        }
        refresh()
    }

    private fun onLanguageSelected(locale: Locale) {
        pref.setTarget(locale)
        refresh()
    }

    private fun onNativeClick(ignored: View) {
        val picker = LanguageChooseDialog.newInstance(LanguageChooseDialog.PickerType.NATIVE)
        // Both choosers are shown on the parent fragment manager, and the tag tells the native one
        // apart from the target one.
        picker.show(parentFragmentManager, "native_lang")
    }

    private fun onTargetClick(ignored: View) {
        val picker = LanguageChooseDialog.newInstance(LanguageChooseDialog.PickerType.TARGET)
        picker.show(parentFragmentManager, "target_lang")
    }
}
