/*
 * Shows a two-column grid of word or phrasal categories, chosen by the pageType navigation
 * argument, each joined with learning progress from the view model and named in a locale the user
 * can toggle. onViewCreated wires the buttons and builds a locale flow driven by the flag button.
 * It combines that flow with the view model's categories and submits the joined list to the
 * adapter while the view is resumed. Tapping a category logs an analytics event, then navigates
 * through the ad helper's callback.
 */
package com.caldario.learnanewlanguage.ui.category

import adapters.CategoryAdapter2
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.helper.ads.library.core.utils.showAdFromFragment
import com.caldario.learnanewlanguage.R
import app.category.CategoryHelper
import app.category.UICategory
import app.ui.binding.CategoriesListBinding as FragmentCategoriesListBinding
import app.core.AnalyticsEvents
import app.core.navigateWhenResumed
import app.core.safeNavigateTo
import dagger.hilt.android.AndroidEntryPoint
import app.ui2.LanguageFlags.flagOf as flagFor
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.lang.LanguagePreferences

@AndroidEntryPoint
class CategoryListFragment: CategoryListFragmentBase(FragmentCategoriesListBinding::inflate) {

    @Inject
    lateinit var categoryHelper: CategoryHelper

    @Inject
    lateinit var pref: LanguagePreferences

    /**
     * Lives as long as the fragment, not the view, so the same adapter is reattached whenever the
     * view is recreated.
     */
    private val categoryAdapter by lazy { CategoryAdapter2(::onCategorySelected) }

    /**
     * A RecyclerView rejects a layout manager that is still attached to another RecyclerView, so
     * onDestroyView must detach this shared instance before the next view reuses it.
     */
    private val layoutManager by lazy { StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) }

    private val args by navArgs<CategoryListFragmentArgs>()

    private val viewModel by viewModels<CategoryListViewModel>()

    /**
     * Only WORD and PHRASAL have catalogues; any other page type yields an empty list, so every
     * progress entry is dropped and the grid stays empty.
     */
    private fun loadCategories() = when (args.pageType) {
        CategoriesFragment.Type.WORD -> categoryHelper.getWords()
        CategoriesFragment.Type.PHRASAL -> categoryHelper.getPhrasalWords()
        else -> emptyList()
    }

    /**
     * Copies the current configuration with only the locale replaced, so getString on the result
     * resolves names in that language without changing the app's locale.
     */
    private fun wrapWithLocale(context: Context, locale: Locale): Context {
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        return ContextWrapper(context.createConfigurationContext(configuration))
    }

    private fun onCategorySelected(category: UICategory) {
        // Analytics: Track category click
        AnalyticsEvents.trackSubMenuClick("category_list", category.categoryName)

        // Show AppLovin interstitial before navigating
        showAdFromFragment(
            this,
            "app_lovin_interstitial_enabled",
            "categories_to_detail"
        ) {
            // Passes pageType along with the id so the next screen keeps the same list type.
            navigateWhenResumed(
                CategoryListFragmentDirections.actionToCategoriesFragment(
                    args.pageType,
                    category.id
                )
            )
        }
    }


    override fun onDestroyView() {
        binding {
            items.adapter = null
            items.layoutManager = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Analytics: Track category list screen view
        AnalyticsEvents.trackPageSeen("category_list")

        binding {
            items.layoutManager = layoutManager
            items.adapter = categoryAdapter
            back.setOnClickListener { findNavController().navigateUp() }
            home.setOnClickListener {
                safeNavigateTo(CategoryListFragmentDirections) {
                    actionToSettingsFragment()
                }
            }

            // Any type other than WORD gets the phrasal title, whereas loadCategories gives such
            // types an empty list.
            title.setText(
                when (args.pageType) {
                    CategoriesFragment.Type.WORD -> R.string.common_words
                    else -> R.string.phrasal_words
                }
            )
        }

        // Emits the locale the category names are shown in; the flag button toggles between both locales
        val createLocaleFlow = callbackFlow {
            val currentLocale = pref.currentLocale
            val otherLocale = pref.otherLocale
            // If either locale is missing, nothing is ever sent, so combine never emits and the
            // grid stays empty.
            if (currentLocale != null && otherLocale != null) {
                // Starts true because otherLocale is sent first; the first tap sends currentLocale
                // and sets it false, and the second tap sends otherLocale again.
                var otherSelected = true
                trySend(otherLocale)

                binding {
                    // A locale with no flag maps to resource 0, which clears the image.
                    langFlag.setImageResource(flagFor(otherLocale) ?: 0)
                }
                binding {
                    langSelect.setOnClickListener {
                        val targetLocale = if (!otherSelected) otherLocale else currentLocale
                        binding {
                            langFlag.setImageResource(flagFor(targetLocale) ?: 0)
                        }
                        trySend(targetLocale)
                        otherSelected = !otherSelected
                    }
                }
            }

            // Keeps the producer open so later clicks can still send, until the collector is
            // cancelled.
            awaitClose {}
        }

        // Emits only after both flows have emitted once; every later locale change or progress
        // update rebuilds the whole list.
        val categoriesFlow = combine(viewModel.categories, createLocaleFlow) { state, locale ->
            val localizedContext = wrapWithLocale(view.context, locale)
            // Entries are keyed by id; a progress entry whose categoryId has no matching catalogue
            // entry is skipped by mapNotNull.
            val itemsByName = loadCategories().associateBy { it.id }
            state.mapNotNull {
                val item = itemsByName[it.categoryId] ?: return@mapNotNull null
                UICategory(
                    id = item.id,
                    type = item.type,
                    imageRes = item.imageRes,
                    categoryName = localizedContext.getString(item.nameRes),
                    isCompleted = it.isAllLearned,
                    learnedCount = it.learnedCount,
                    learnPercent = it.progressPercent,
                    langCode = locale.language
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on each resume, and the callbackFlow block reruns, so the list
            // resets to otherLocale and the toggle starts over.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                categoriesFlow.collectLatest {
                    categoryAdapter.submitList(it)
                }
            }
        }
    }
}
