/*
 * Shows a searchable list of languages and records the one the user taps as the translation
 * target. The list is loaded when the view is created, and each search edit re-filters it. A tap
 * stores the code in the search view model, saves it through ProgressStore and sends it to the
 * activity-shared TranslateViewModel. Both the system back action and the back image go through
 * submitSelection. That method either just pops, or first loads a word result and then returns to
 * the homepage.
 */
package lib.module.languagereadingmodule.presentation.translation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.AndroidUtils.isActivityAlive
import app.core.AndroidUtils.isContextAvailable
import app.dialog.TranslateViewModel
import app.language.LanguageList
import app.bindings.TranslationFragmentBinding as LanguageReadingModuleFragmentTranslationBinding
import app.language2.LanguageModel
import app.resources.LanguageReadingModuleIds
import storage.ProgressStore
import translation.LanguageAdapter
import translation.SearchViewModel
import translation.TranslationFragmentArgs
import app.ui.BaseBindingFragment
import kotlinx.coroutines.launch
import java.util.Locale

class TranslationFragment : BaseBindingFragment<LanguageReadingModuleFragmentTranslationBinding>(LanguageReadingModuleFragmentTranslationBinding::inflate) {

    private val viewModel: TranslateViewModel by activityViewModels()
    private val searchViewModel: SearchViewModel by viewModels()
    private val args: TranslationFragmentArgs by navArgs()

    /**
     * Registered again on every resume rather than at creation, so it is bound to the current view
     * lifecycle.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            submitSelection()
        }
    }

    /**
     * Created lazily on first use, after the view exists, because the click handler launches work
     * on viewLifecycleOwner.
     */
    private val adapter by lazy {
        LanguageAdapter { item ->
            searchViewModel.selectedCode = item.code
            viewLifecycleOwner.lifecycleScope.launch {
                // If the fragment is detached before the coroutine runs, context is null and the
                // save is skipped.
                context?.let {
                    ProgressStore.save(it, item.code)
                }
            }
            viewModel.emitTargetLanguage(item.code)
        }
    }

    private fun submitSelection() {
        val context = context
        if (context == null || !isContextAvailable(context)) return
        val query = searchViewModel.query
        // The pop happens without reloading when nothing was saved, nothing was tapped, or the
        // tapped code equals the value loaded from ProgressStore when the view was created. That
        // last case means the selection did not change.
        if (query.isNullOrEmpty() || searchViewModel.selectedCode == null || query == searchViewModel.selectedCode) {
            findNavController().popBackStack()
            return
        }
        // The loading overlay stays visible until loadWordResult returns and the navigation pops
        // back to the homepage.
        binding?.loadingContainer?.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadWordResult()
            findNavController().popBackStack(
                LanguageReadingModuleIds.language_reading_module_homepagefragment,
                false
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing the callback first keeps repeated resumes from stacking duplicate callbacks on
        // the dispatcher.
        backCallback.remove()
        val activity = activity
        if (isActivityAlive(activity) && activity is ComponentActivity)
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The query is read from ProgressStore only while it is still null, so a recreated
            // view keeps the value already held by the search view model.
            if (searchViewModel.query == null) {
                searchViewModel.query = ""
                searchViewModel.query = ProgressStore.load(view.context)
            }
        }
        binding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(query: Editable?) {
                viewLifecycleOwner.lifecycleScope.launch {
                    adapter.submitList(filterLanguages(query?.toString()))
                }
            }

        })
        viewLifecycleOwner.lifecycleScope.launch {
            val langs = LanguageList.getLanguages()
            // Mark the current target language as selected
            langs.find { it.code == viewModel.loadTargetLanguage() }?.isSelected = true
            adapter.submitList(langs)
        }
    }

    /**
     * An empty or null query returns every language. Otherwise a language matches when its name in
     * the device locale or in its own locale contains the query, ignoring case. For example, "deu"
     * matches code "de" through its own-locale name "Deutsch".
     */
    private suspend fun filterLanguages(query: String?): List<LanguageModel> {
        val filteredList = ArrayList<LanguageModel>()
        val lowercaseQuery = query?.lowercase() ?: ""

        for (language in LanguageList.getLanguages()) {
            if (lowercaseQuery.isEmpty()) {
                filteredList.add(language)
            } else {
                val locale = Locale(language.code)
                if (locale.displayLanguage.lowercase().contains(lowercaseQuery) ||
                    locale.getDisplayLanguage(locale).lowercase().contains(lowercaseQuery)
                ) {
                    filteredList.add(language)
                }
            }
        }
        // The current target is flagged again so it stays highlighted while the list is filtered.
        filteredList.find { it.code == viewModel.loadTargetLanguage() }?.isSelected = true
        return filteredList
    }

    /**
     * Returns null without wiring anything when no binding exists yet.
     */
    override fun createBinding(): LanguageReadingModuleFragmentTranslationBinding? {
        return binding?.apply {
            imgBack.setOnClickListener {
                submitSelection()
            }
            layoutTranslation.languageRecycler.adapter = adapter
        }
    }

    companion object
}
