/*
 * Shows a full-screen, searchable language list whose taps go to onPicked, which records the
 * choice and enables Next; Next commits it. The picker type rides in the fragment arguments, so it
 * survives re-creation, while the view binding exists only between onCreateView and onDestroyView.
 */
package app.lang.sync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import app.lang.LanguagePreferences
import app.locale.ui.LanguageAdapter
import app.res.StringResources
import app.ui.binding.LanguageChooseBinding
import java.util.Locale
import javax.inject.Inject

/**
 * Picks the native language or a target language to add, from the supported ones (a target never
 * equals the native language). Choose stores it and tells the language manager through
 * "language_pref_changed".
 */
class LanguageChooseDialog : BaseDialogFragment() {

    enum class PickerType { NATIVE, TARGET }

    companion object {
        private const val TYPE_KEY = "picker_type"

        fun newInstance(type: PickerType) = LanguageChooseDialog().apply {
            arguments = bundleOf(TYPE_KEY to type.name)
        }
    }

    @Inject lateinit var pref: LanguagePreferences

    private var binding: LanguageChooseBinding? = null
    private var selected: Locale? = null
    /**
     * Lazy, so one adapter serves the dialog across view re-creation; its taps arrive in onPicked.
     */
    private val adapter by lazy { LanguageAdapter(::onPicked) }

    /**
     * Read from the arguments on each use; without the key it means NATIVE.
     */
    private val type get() = PickerType.valueOf(requireArguments().getString(TYPE_KEY, PickerType.NATIVE.name))

    override fun getTheme(): Int = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LanguageChooseBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Released so the old view tree is not held; onPicked tolerates the null afterwards.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.title.setText(
            if (type == PickerType.NATIVE) StringResources.language_choose_native_title
            else StringResources.language_choose_target_title
        )
        // Names the native language in itself, e.g. Deutsch for German; blank when none is set.
        binding.header.text = pref.nativeLocale?.let { it.getDisplayLanguage(it) }.orEmpty()
        binding.languages.layoutManager = LinearLayoutManager(view.context)
        binding.languages.adapter = adapter
        binding.close.setOnClickListener { dismiss() }
        binding.next.setOnClickListener { commit() }
        binding.search.doAfterTextChanged { show(it?.toString().orEmpty()) }
        // Only the native picker preselects the current choice; the target one starts empty, so
        // Next stays off until a tap.
        selected = if (type == PickerType.NATIVE) pref.nativeLocale else null
        selected?.let(adapter::setSelectedLocale)
        binding.next.isEnabled = selected != null
        show("")
    }

    private fun show(query: String) {
        val native = pref.nativeLocale
        // Target mode drops the native language by code, so with native de German is absent; the
        // query matches each language's own name ignoring case, e.g. deu finds Deutsch but german
        // does not.
        adapter.submitList(pref.getSupportedLocales().filter {
            (type == PickerType.NATIVE || it.language != native?.language) &&
                it.getDisplayLanguage(it).contains(query, ignoreCase = true)
        })
    }

    private fun onPicked(locale: Locale) {
        selected = locale
        adapter.setSelectedLocale(locale)
        binding?.next?.isEnabled = true
    }

    private fun commit() {
        val locale = selected ?: return
        if (type == PickerType.NATIVE) pref.setSelectedLocale(locale) else pref.setTarget(locale)
        // Only the language code travels, e.g. fr for French.
        setFragmentResult("language_pref_changed", bundleOf("language" to locale.language))
        dismiss()
    }
}
