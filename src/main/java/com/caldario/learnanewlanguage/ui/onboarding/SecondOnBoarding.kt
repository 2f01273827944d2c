/*
 * Runs a three-page onboarding slider: two survey pages that list answer options, then a page for
 * choosing a native language, with a foreground button that either moves to the next page or
 * finishes onboarding. A language picked in the list goes to LanguageViewModel. While the activity
 * is resumed, its selectedState is collected to refresh the selected-language label, and the
 * selection is committed when the activity is destroyed. onCreate sets a default selection before
 * the adapter receives the language list.
 */
package com.caldario.learnanewlanguage.ui.onboarding

import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerTitleBinding as OnBoarding2PageBinding
import app.ui.binding.OnBoardingForegroundBinding
import app.ui.binding.LanguageListBinding as OnBoardingNativeLanguageBinding
import com.caldario.learnanewlanguage.ui.main.MainActivity
import app.resource.ids.StringIds
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import onboarding.LanguageAdapter
import onboarding.SurveyAdapter
import app.res.AnimationResources
import app.res.DrawableIds
import app.res.IdResources
import app.res.LayoutResources
import app.res.StringResources
import slider.Slider
import app.ui2.LanguageFlags
import app.lang.sync.LanguageViewModel

@AndroidEntryPoint
class SecondOnBoarding : Hilt_SecondOnBoarding() {

    private val viewModel by viewModels<LanguageViewModel>()

    private lateinit var foreground: OnBoardingForegroundBinding

    /**
     * Holds the collector started in onResume. It is cancelled and replaced on each resume, so at
     * most one collector runs at a time.
     */
    private var selectionJob: Job? = null

    /**
     * A language picked in the list is passed to viewModel.onLanguageSelected. The label itself
     * changes only through the selectedState collector, or when the page is bound.
     */
    private val languageAdapter: LanguageAdapter by lazy {
        LanguageAdapter(viewModel::onLanguageSelected)
    }

    /**
     * Each survey page has its own adapter, and its option list is submitted once, when the
     * adapter is first used.
     */
    private val surveyAdapter1 by lazy {
        SurveyAdapter().also { it.submitList(SurveyAdapter.getHowMuchOptions()) }
    }

    private val surveyAdapter2 by lazy {
        SurveyAdapter().also { it.submitList(SurveyAdapter.getWhyOptions()) }
    }

    override fun getMainActivityClass(): Class<*> = MainActivity::class.java

    override val placementName: Nothing? = null

    override fun createAdManager(): Nothing? = null

    override fun setupViews() {
        // Must run before onPageSelected, because that method reads foreground.goToApp. The
        // loading view starts hidden.
        foreground = addContainerView(OnBoardingForegroundBinding::inflate)
            .also { it.loading.isVisible = false }
    }

    override fun createPagesConfig(): Slider {
        return Slider {
            page(LayoutResources.on_boarding_2_page, OnBoarding2PageBinding::bind) {
                onPageBind {
                    title.setText(StringResources.on_boarding_2_survey_1_title)
                    items.adapter = surveyAdapter1
                }
            }

            page(LayoutResources.on_boarding_2_page, OnBoarding2PageBinding::bind) {
                onPageBind {
                    title.setText(StringResources.on_boarding_2_survey_2_title)
                    items.adapter = surveyAdapter2
                }
            }

            page(LayoutResources.on_boarding_native_language, OnBoardingNativeLanguageBinding::bind) {
                onPageBind {
                    items.adapter = languageAdapter

                    // Passes this page's own label view, so setLanguageView does not have to
                    // search the pager for it.
                    viewModel.selectedState.value?.also { l -> setLanguageView(l, selectedNativeLang) }

                    // Tapping the selected language shows or hides the language list
                    selectedNativeLang.setOnClickListener { items.isVisible = !items.isVisible }
                }
                onPageSliding { _ -> }
            }
        }
    }

    /**
     * Resets the button's text and click action on every page change. For positions 0 and 1, it
     * reaches the page's view holder through the pager's first child, treated as a RecyclerView.
     * It then starts each survey item's bottom_to_top animation 200 ms after the one before it:
     * the third item starts at 400 ms. If any lookup returns null, nothing animates.
     */
    override fun onPageSelected(position: Int, isLastPage: Boolean, scroll: Boolean) {
        foreground.goToApp.setText(
            if (isLastPage) StringIds.str_go_to_app else StringIds.str_app_next
        )

        // Survey pages: animate their items in one after another
        if (position < 2) {
            (pager[0] as? RecyclerView)
                ?.findViewHolderForAdapterPosition(position)
                ?.itemView
                ?.findViewById<RecyclerView>(IdResources.items)
                ?.children
                ?.forEachIndexed { index, view ->
                    AnimationUtils.loadAnimation(view.context, AnimationResources.bottom_to_top)
                        .also { it.startOffset = index * 200L }
                        .let { view.startAnimation(it) }
                }
        }

        // On the last page, the button disables itself before finishing, so a second tap cannot
        // call finishOnBoarding again. On other pages it scrolls smoothly to the next page.
        if (isLastPage)
            foreground.goToApp.setOnClickListener {
                it.isEnabled = false
                finishOnBoarding(true)
            }
        else
            foreground.goToApp.setOnClickListener { pager.setCurrentItem(pager.currentItem + 1, true) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Preselect the device language if it is offered, German otherwise
        if (viewModel.selectedState.value == null)
            // Runs only when nothing is selected yet, so an existing selection is kept. Example:
            // with a device locale of "fr" and French in languages, that entry is chosen;
            // otherwise Locale("de") is used.
            viewModel.onLanguageSelected(
                viewModel.languages.find { it.language == Locale.getDefault().language }
                    ?: Locale("de")
            )
        languageAdapter.submitList(viewModel.languages)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy of this activity, including those caused by configuration changes.
        viewModel.commitSelection()
    }

    override fun onResume() {
        super.onResume()
        selectionJob?.cancel()
        // Null values are skipped. Passing null as the view makes setLanguageView look the label
        // up in the pager.
        selectionJob = lifecycleScope.launch {
            viewModel.selectedState
                .collectLatest { it?.also { l -> setLanguageView(l, null) } }
        }
    }

    /**
     * Shows the language name in its own language, for example "Deutsch" for de. The flag goes on
     * the left, or no icon if flagOf returns null, and the arrow goes on the right. Any exception,
     * such as the label not yet existing in the pager, is swallowed and the label is left
     * unchanged.
     */
    private fun setLanguageView(locale: Locale, leftDrawable: TextView?) {
        try {
            val view = leftDrawable ?: pager.findViewById<TextView>(IdResources.selected_native_lang)
            view.text = locale.getDisplayLanguage(locale)
            view.setCompoundDrawablesWithIntrinsicBounds(
                LanguageFlags.flagOf(locale) ?: 0,
                0,
                DrawableIds.round_keyboard_arrow_down_24,
                0,
            )
        } catch (_: Exception) {}
    }

}
