/*
 * Shows a list of languages for choosing the native language, backed by LanguageViewModel and the
 * stored LanguagePreferences. On view creation it wires the back button, list and save button,
 * submits the view model's languages to the adapter, then preselects or scrolls to the stored
 * locale or the device language. While the view is started it collects the selected locale, marks
 * it in the adapter and sets save and back visibility against the stored locale. Saving commits
 * the selection through the view model and leaves the screen only when no locale was stored
 * before.
 */
package com.caldario.learnanewlanguage.ui.language

import app.locale.ui.LanguageAdapter
import app.core.AnalyticsEvents
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.NativeLanguageBinding as FragmentNativeLanguageBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.lang.LanguagePreferences
import app.lang.sync.LanguageViewModel
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class NativeLanguageFragment : NativeLanguageFragmentBase(
    FragmentNativeLanguageBinding::inflate
) {

    private fun FragmentNativeLanguageBinding.bindLanguages() {
        setupLanguages(languages)
    }

    @Inject
    lateinit var pref: LanguagePreferences

    private val viewModel by viewModels<LanguageViewModel>()

    /**
     * Lazy so the list setup and the selection collector share one adapter, whose clicks go to
     * viewModel.onLanguageSelected.
     */
    private val adapter by lazy { createAdapter() }

    private val layoutManager by lazy { createLayoutManager() }

    private fun createAdapter() = LanguageAdapter(viewModel::onLanguageSelected)

    private fun createLayoutManager() = LinearLayoutManager(requireContext())

    private fun FragmentNativeLanguageBinding.bindScreen() {
        setupBack(back)
        setupList(languages, adapter, layoutManager)
        save.setOnClickListener { onSaveClicked(it) }
        // Scrolling runs in the commit callback, so the computed index refers to the list the
        // adapter has actually applied.
        adapter.submitList(viewModel.languages) {
            scrollToCurrentLanguage()
        }
    }

    private fun onSaveClicked(view: View) {
        // Captured before committing, so the check reflects whether a locale was stored prior to
        // this save.
        val currentLocale = pref.currentLocale
        viewModel.commitSelection()
        if (currentLocale == null) {
            findNavController().navigateUp()
        }
    }

    // Without a saved locale, the device language is preselected when it is in the list.
    private fun FragmentNativeLanguageBinding.scrollToCurrentLanguage() {
        val currentLocale = pref.currentLocale
        if (currentLocale == null) {
            val defaultLanguage = Locale.getDefault().language
            // For example, with device language "fr" at index 3, French is selected and the list
            // scrolls to 3; if absent (-1), nothing is selected.
            val index = viewModel.languages.indexOfFirst { it.language == defaultLanguage }
            if (index > -1) {
                viewModel.onLanguageSelected(Locale(Locale.getDefault().language))
                // Posted so the scroll runs on the view's message queue after the current layout
                // pass.
                languages.post { smoothScrollToIndex(index) }
            }
        } else {
            val index = viewModel.languages.indexOfFirst { lang -> lang.language == currentLocale.language }
            if (index > -1) {
                languages.post { smoothScrollToSelection(index) }
            }
        }
    }

    private fun FragmentNativeLanguageBinding.smoothScrollToIndex(index: Int) {
        languages.smoothScrollToPosition(index)
    }

    private fun FragmentNativeLanguageBinding.smoothScrollToSelection(index: Int) {
        languages.smoothScrollToPosition(index)
    }

    private fun FragmentNativeLanguageBinding.updateButtons(selected: Locale?) {
        val currentLocale = pref.currentLocale
        // Save is hidden when the selection equals the stored locale; back stays hidden while no
        // locale is stored.
        save.visibility = if (currentLocale == selected) View.INVISIBLE else View.VISIBLE
        back.visibility = if (currentLocale == null) View.INVISIBLE else View.VISIBLE
    }

    override fun onDestroyView() {
        withBinding { bindLanguages() }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsEvents.trackPageSeen("native_language")
        withBinding { bindScreen() }

        val selectedFlow = viewModel.selectedState

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops below STARTED and restarts on return. A null selection leaves
                // the adapter untouched but still updates the buttons.
                selectedFlow.collectLatest { selected ->
                    selected?.let(adapter::setSelectedLocale)
                    withBinding { updateButtons(selected) }
                }
            }
        }
    }
}
