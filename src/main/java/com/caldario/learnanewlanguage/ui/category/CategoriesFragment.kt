/*
 * Shows one category's learning progress and sends the user into its practice modes. On view
 * creation, bindViews wires the static click handlers, and then the fragment collects the view
 * model's category flow while the view is started. Each emission is stored in categoryData and
 * drives the progress bar, image, name and counter, and it navigates once when the shared view
 * model's ready flag is set. Option clicks pass through openCategoryOption, which shows a rate
 * prompt or an interstitial before navigateToOption runs. FAST and CONVERSATION do nothing until
 * categoryData has been received.
 */
package com.caldario.learnanewlanguage.ui.category

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.category.CategoryHelper
import app.category.CategoryOption
import app.category.Options as Category
import app.category.CategoryProgress
import app.core.AndroidUtils
import app.core.safeNavigateTo
import app.feedback.RatePrompt
import app.lang.LanguagePreferences
import app.lang.sync.WordSyncViewModel
import app.resource.ids.RateDialogFragment
import app.res.StringResources
import com.velberel.module.libraryconversationlingo.ConversationLingo
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.showInterstitial
import app.ui.binding.CategoriesBinding as FragmentCategoriesBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CategoriesFragment : CategoriesFragmentBase<FragmentCategoriesBinding>(FragmentCategoriesBinding::inflate) {

    companion object {}

    /**
     * Compared with args.pageType in bindViews: WORD shows the common words title, and any other
     * value shows the phrasal title.
     */
    enum class Type { WORD, PHRASAL }

    @Inject
    lateinit var categoryHelper: CategoryHelper

    @Inject
    lateinit var categories: List<Category>

    @Inject
    lateinit var trackerHelper: LanguagePreferences

    private val args: CategoriesFragmentArgs by navArgs()

    private val sharedViewModel: WordSyncViewModel by activityViewModels()
    private val categoryViewModel: CategoriesViewModel by viewModels()

    /**
     * Latest emission from categoriesState, kept so that click handlers can read it later; it
     * stays null until the first emission arrives.
     */
    private var categoryData: CategoryProgress? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding { bindViews(this) }
        // When categoriesState is null, nothing is collected, so the progress views keep their
        // layout defaults.
        categoryViewModel.categoriesState?.let { flow ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection restarts each time the view reaches STARTED and is cancelled when it
                // stops, while collectLatest drops work for an older value once a newer one
                // arrives.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collectLatest { category ->
                        categoryData = category

                        if (sharedViewModel.ready) {
                            // The flag is cleared before navigating, so later emissions or
                            // lifecycle restarts do not navigate a second time.
                            sharedViewModel.ready = false
                            safeNavigateTo(CategoriesFragmentDirections) {
                                // More than three learned items goes to the countdown screen; for
                                // example, 4 goes to countdown and 3 goes to the new design
                                // learned screen.
                                if (category.learnedCount() > 3) {
                                    actionToCountdownFragment(args.category)
                                } else {
                                    actionToNewDesignLearnedFragment(args.category)
                                }
                            }
                        }

                        // Percentage learned, truncated by toInt; for example, 2 of 3 gives 66.66
                        // and then 66.
                        val progress =
                            (category.learnedCount().toFloat() / (category.totalCount())
                                .toFloat()) * 100

                        binding {
                            categoryLearned.progress = progress.toInt()
                            // If no category matches the id, the image and name keep whatever they
                            // showed before.
                            categoryHelper.getCategoryById(category.categoryId())?.let { cat ->
                                categoryImage.setImageResource(cat.imageRes ?: 0)
                                categoryName.setText(cat.nameRes)
                            }
                            counter.text =
                                getString(StringResources.learned_word) + " " + category.learnedCount()
                        }
                    }
                }
            }
        }
    }

    private fun bindViews(binding: FragmentCategoriesBinding) {
        val header = if (args.pageType == Type.WORD) {
            StringResources.common_words
        } else StringResources.phrasal_words

        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.settings.setOnClickListener {
            safeNavigateTo(CategoriesFragmentDirections) { actionToSettingsFragment() }
        }
        binding.title.setText(header)
        // Giving the container a listener makes it clickable, so taps on it do not reach views
        // underneath.
        binding.container.setOnClickListener {}
        binding.details.setOnClickListener {
            safeNavigateTo(CategoriesFragmentDirections) { actionToCategoryDetailFragment(args.category) }
        }
        // Disabled so the bar only displays progress and cannot be changed by the user.
        binding.categoryLearned.isEnabled = false
        binding.difficult.setOnClickListener {
            openCategoryOption(true, CategoryOption.DIFFICULT)
        }
        binding.classicRepeat.setOnClickListener {
            openCategoryOption(true, CategoryOption.CLASSIC)
        }
        binding.fastRepeat.setOnClickListener {
            openCategoryOption(true, CategoryOption.FAST)
        }
        binding.latsPractice.setOnClickListener {
            openCategoryOption(true, CategoryOption.CONVERSATION)
        }
    }

    /**
     * With showPrompt false, only FAST navigates (straight to the learned screen with the flag
     * set), and every other option returns without doing anything.
     */
    private fun openCategoryOption(showPrompt: Boolean, options: CategoryOption) {
        val categoryId = args.category
        if (!showPrompt) {
            if (options == CategoryOption.FAST) {
                safeNavigateTo(CategoriesFragmentDirections) { actionToLearnedFragment(categoryId, true) }
            }
            return
        }
        // Wrapped in a Runnable so the same navigation can run from either branch of the prompt
        // result.
        val runnable = Runnable { navigateToOption(options, categoryId) }
        // The interstitial is skipped when the rate prompt was shown instead
        RateDialogFragment.showWithFrequency(this, null, "rate_click_frequency", "rate_click_start") { result ->
            if (result is RatePrompt.Result.Shown) {
                runnable.run()
            } else {
                // The placement name includes the option, for example category_options_FAST, and
                // the runnable is handed to the interstitial helper.
                showInterstitial(
                    "module_inters_enable",
                    "category_options_" + options.name, runnable
                )
            }
        }
    }

    private fun navigateToOption(options: CategoryOption, categoryId: Int) {
        when (options) {
            // DIFFICULT opens the learning screen with the flag set, while CLASSIC opens the
            // learned screen without it.
            CategoryOption.DIFFICULT -> safeNavigateTo(CategoriesFragmentDirections) {
                actionToLearningFragment(categoryId, true)
            }

            CategoryOption.CLASSIC -> safeNavigateTo(CategoriesFragmentDirections) {
                actionToLearnedFragment(categoryId)
            }

            // Uses the cached emission and the same more-than-three threshold as automatic
            // navigation; if no data has arrived yet, nothing happens.
            CategoryOption.FAST -> categoryData?.let {
                Log.e("errorrr", (categoryData == null).toString())
                safeNavigateTo(CategoriesFragmentDirections) {
                    if (it.learnedCount() > 3) {
                        actionToCountdownFragment(categoryId)
                    } else {
                        actionToNewDesignLearnedFragment(categoryId)
                    }
                }
            }

            CategoryOption.CONVERSATION -> {
                // Returns without action when no data has arrived or the project id is null.
                val projectId = categoryData?.projectId() ?: return
                val activity = activity
                // Starts the conversation module only for a live AppCompatActivity, passing the
                // native and interstitial config keys.
                if (AndroidUtils.isActivityAlive(activity) && activity is AppCompatActivity) {
                    ConversationLingo.start(
                        activity,
                        ConfigKeys(null, "module_native_enable", "module_inters_enable", null),
                        projectId
                    )
                }
            }
        }
    }
}
