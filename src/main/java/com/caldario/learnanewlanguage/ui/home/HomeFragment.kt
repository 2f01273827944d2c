/*
 * Home screen that routes each entry button and drawer item to a learning feature. Most features
 * first go through a rate prompt, and when no prompt was shown, an interstitial, before opening a
 * screen or starting a module activity. The word and phrasal features also need languages: with
 * none selected, the language manager sheet opens and its result drives navigation; otherwise
 * viewModel.setupLanguages() must succeed or a no-connection sheet appears. The fragment shares
 * state through injected preferences and an activity-scoped view model whose loading flow toggles
 * an animation. Broadcasts and a saved-state key can also open phrasal or common words.
 */
package com.caldario.learnanewlanguage.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import com.example.quizmodule.QuizMainActivity
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.showInterstitial
import com.caldario.learnanewlanguage.R
import app.ui.binding.HomeBinding as FragmentHomeBinding
import app.ui.binding.LanguageTooltipBinding
import com.caldario.learnanewlanguage.db.entity.ELearnedKeyword
import com.caldario.learnanewlanguage.ui.category.CategoriesFragment
import com.caldario.learnanewlanguage.ui.sheet.NoConnectionSheet
import com.obvara.pelvetec.ui.main.PelveTecActivity
import dagger.hilt.android.AndroidEntryPoint
import dialog.ExitDialog
import extensions.runWhenAttached as runWithContext
import app.core.AnalyticsEvents
import app.core.isActivityAlive
import app.core.isContextAvailable as isContextAlive
import app.core.safeNavigateTo as navigateSafely
import app.tour.TourPresenter
import highlight.HighlightGravity
import highlight.HighlightParameters
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.lang.sync.LanguageDialog as LanguageManagerSheet
import app.lang.sync.WordSyncViewModel as MainViewModel
import lib.module.flashcards.FlashCardsMainActivity
import lib.module.languagereadingmodule.LanguageReadingMainActivity
import app.lang.LanguagePreferences as AppPreferences
import app.feedback.RatePrompt as RateDialog
import app.resource.ids.RateDialogFragment as RateHelper
import app.ui2.LanguageFlags
import share.shareApp

@AndroidEntryPoint
class HomeFragment :
    HomeFragmentBase<FragmentHomeBinding>(FragmentHomeBinding::inflate) {
    companion object {}

    /**
     * The receiver is registered here rather than with the view, so it lives from onCreate to
     * onDestroy even while the view is torn down.
     */
    override fun onCreate(saved: Bundle?) {
        super.onCreate(saved)
        // Register broadcast receiver
        val filter = IntentFilter().apply {
            // A broadcast only reaches this fragment when its action equals this exact string;
            // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
            addAction("ACTION_OPEN_PHRASAL_WORDS")
        }
        runWithContext { ctx ->
            ContextCompat.registerReceiver(ctx, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }
    /**
     * Unregisters the same receiver instance that onCreate registered, before the base class is
     * destroyed.
     */
    override fun onDestroy() {
        // Unregister the receiver registered in onCreate
        runWithContext { ctx ->
            ctx.unregisterReceiver(receiver)
        }
        super.onDestroy()
    }

    /**
     * Runs on every view creation, so analytics and pref.onHomeOpened() fire again after returning
     * from another destination.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsEvents.HomeEvents.trackPageSeen()
        pref.onHomeOpened()

        // Pending navigation requested through the saved state handle
        run {
            // Reads the entry of the destination currently on top, which is this home screen while
            // it is shown; a null entry or handle skips the whole block.
            val nav = findNavController().currentBackStackEntry
            nav?.savedStateHandle?.let { handle ->
                val type = handle.get<String>("pending_navigate")
                // Clear the pending key, then run it only once the languages are set
                // and the view is resumed
                type?.let { action ->
                    handle["pending_navigate"] = null
                    // The key is already cleared above, so when no native language is set the
                    // pending request is dropped rather than kept for later.
                    if (pref.nativeLanguage != null) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            // withResumed holds the navigation until the view lifecycle reaches
                            // RESUMED; any action other than the two known strings does nothing.
                            viewLifecycleOwner.lifecycle.withResumed {
                                if (action == "pending_common") {
                                    openCommonWords(false)
                                } else if (action == "pending_phrasal") {
                                    openPhrasalWords(false)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Initialize language icons
        updateLanguageFlags(null)

        // Show the loading animation while language data is downloading
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest reacts to each loading value: true shows the container and restarts
            // the animation, false hides it and only pauses playback.
            viewModel.loadingFlow.collectLatest { isLoading ->
                binding {
                    loadingContainer.visibility = if (isLoading) View.VISIBLE else View.GONE
                    if (isLoading) {
                        // The animation resource is set again on each true value, so playback
                        // starts over.
                        lottieLoading.setAnimation(R.raw.language_downloading)
                        lottieLoading.playAnimation()
                    } else {
                        lottieLoading.pauseAnimation()
                    }
                }
            }
        }
        // Result of the practice options sheet
        MonetDialogFragment.setResultListener(this) { option ->
            when (option) {
                // With no page chosen, the tooltip appears only while pref.languageTooltipShown is
                // false; the tour's show listener sets it to true.
                null -> {
                    if (!pref.languageTooltipShown) {
                        binding { showLanguageTooltip(languageManager) }
                    }
                }

                // Goes through the same rate and interstitial flow as the home button.
                MonetDialogFragment.MonetPage.SPEAK_FLUENTLY -> openCommonWords(false)

                MonetDialogFragment.MonetPage.FAST_REPEAT -> {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The view model is marked ready only after setupLanguages() returns true;
                        // on false this branch just stops.
                        if (viewModel.setupLanguages()) {
                            viewModel.ready = true
                            navigateSafely(HomeFragmentDirections) {
                                actionHomeToFastRepeat(CategoriesFragment.Type.WORD, 1)
                            }
                        }
                    }
                }

                // Flash cards from this sheet skip the rate prompt and interstitial and go
                // straight to the keyword query.
                MonetDialogFragment.MonetPage.FLASH_CARDS -> launchFlashCards()
            }
        }

        // Listeners are attached to the new binding each time a view is created.
        binding { setupViews(this) }

        // Back press handling
        val activity = activity
        // Back handling is installed only while the host activity is alive.
        if (activity != null && activity.isActivityAlive()) {
            val onBackPressedDispatcher = activity.onBackPressedDispatcher
            val viewLifecycleOwner = viewLifecycleOwner
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed;
            // the lazy property re-adds the same instance on the next view.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        }
    }

    /**
     * The intent's content is ignored: any broadcast with the registered action opens phrasal
     * words and is tracked as a home click.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            binding { openPhrasalWords(openMenuAfter = false) }
        }
    }

    /**
     * Created once per fragment; enabled from the start, so while registered it consumes every
     * back press: open drawer first, exit dialog otherwise.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding {
                    if (drawerLayout.isDrawerOpen(navigationView)) {
                        drawerLayout.closeDrawers()
                    } else {
                        showExitDialog()
                    }
                }
            }
        }
    }

    /**
     * Home buttons pass false and drawer items pass true; in every open* method the flag only
     * picks the analytics group, HomeEvents or DrawerEvents.
     */
    private fun setupViews(binding: FragmentHomeBinding) {
        binding.settings.setOnClickListener {
            navigateTo(HomeFragmentDirections) {
                actionHomeToSettings()
            }
        }
        // A null tint list keeps the menu icons in their own colors.
        binding.navigationView.itemIconTintList = null
        binding.languageManager.setOnClickListener {
            showLanguageManager(Page.EDIT)
        }

        binding.commonWords.setOnClickListener {
            openCommonWords(false)
        }

        binding.phrasalWords.setOnClickListener {
            openPhrasalWords(false)
        }

        binding.quiz.setOnClickListener {
            openQuiz(false)
        }
        binding.flashCards.setOnClickListener {
            openFlashCards(false)
        }

        binding.reading.setOnClickListener {
            openReadingBook(false)
        }
        binding.pelveTec.setOnClickListener {
            openPelveTec(false)
        }

        binding.drawerToggle.setOnClickListener {
            // Open the drawer when the custom nav icon is clicked
            binding.drawerLayout.open()
        }

        // Returning true marks an item as handled; unknown ids return false.
        binding.navigationView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_common_words -> {
                    openCommonWords(openMenuAfter = true)
                    true
                }

                R.id.menu_phrasal_words -> {
                    openPhrasalWords(openMenuAfter = true)
                    true
                }

                R.id.menu_quiz -> {
                    openQuiz(openMenuAfter = true)
                    true
                }

                R.id.menu_flash_cards -> {
                    openFlashCards(openMenuAfter = true)
                    true
                }

                R.id.menu_listening_practice -> {
                    openPelveTec(openMenuAfter = true)
                    true
                }


                R.id.menu_reading -> {
                    openReadingBook(openMenuAfter = true)
                    true
                }

                // The rate result callback is empty, so nothing follows the prompt here.
                R.id.menu_rate -> {
                    RateHelper.show(this) {
                    }
                    true
                }

                R.id.menu_share -> {
                    val context = context
                    // Sharing needs a live context; the item still counts as handled without one.
                    if (context != null && context.isContextAlive()) {
                        shareApp(context, "com.caldario.learnanewlanguage")
                    }
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Example path: with no language, a shown rate prompt opens the language manager for phrasal;
     * an unshown one runs the interstitial, whose callback opens it too. With a language, a
     * successful setup leads to the phrasal categories, directly or after the ad, and a failed
     * setup shows the no-connection sheet.
     */
    private fun openPhrasalWords(openMenuAfter: Boolean) {
        val type = Feature.PHRASAL.key
        if (!openMenuAfter) {
            AnalyticsEvents.HomeEvents.trackMenuClick(type)
        } else {
            AnalyticsEvents.DrawerEvents.trackMenuClick(type)
        }
        // This check runs synchronously; only the branch with a language needs the coroutine for
        // setupLanguages().
        if (!viewModel.hasLanguageSelected()) {
            RateHelper.showWithFrequency(this, null, "rate_click_frequency", "rate_click_start") {
                onPhrasalRateResult(it)
            }
            return
        }
        // Launched in the view lifecycle scope, so the work is cancelled if the view goes away
        // before setup finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            if (viewModel.setupLanguages()) {
                RateHelper.showWithFrequency(this@HomeFragment, null, "rate_click_frequency", "rate_click_start") {
                    when (it) {
                        is RateDialog.Result.Shown -> {
                            navigateSafely(HomeFragmentDirections) {
                                actionHomeToCategories(CategoriesFragment.Type.PHRASAL)
                            }
                        }

                        else -> {
                            showInterstitial("module_inters_enable", "home_phrasal_words") {
                                navigateSafely(HomeFragmentDirections) {
                                    actionHomeToCategories(CategoriesFragment.Type.PHRASAL)
                                }
                            }
                        }
                    }
                }
            } else {
                // Added by transaction under the tag "no_connection", the same tag
                // showLanguageManager uses.
                parentFragmentManager.commit {
                    setReorderingAllowed(true)
                    add(NoConnectionSheet(), "no_connection")
                }
            }
        }
    }

    /**
     * A shown prompt opens the language manager at once; otherwise the language manager is opened
     * from the interstitial's callback.
     */
    private fun onPhrasalRateResult(it: RateDialog.Result) {
        if (it is RateDialog.Result.Shown) {
            binding {
                requestPhrasalLanguages(this)
            }
        } else {
            showInterstitial("module_inters_enable", "home_phrasal_words") {
                onPhrasalAdClosed()
            }
        }

    }

    private fun onPhrasalAdClosed() {
        binding {
            requestPhrasalLanguages(this)
        }
    }

    /**
     * Page.NAVIGATE_PHRASAL makes the sheet's listener continue to the phrasal categories once
     * languages are chosen.
     */
    private fun requestPhrasalLanguages(binding: FragmentHomeBinding) {
        showLanguageManager(Page.NAVIGATE_PHRASAL)

    }

    /**
     * Unlike words and phrasal, the quiz needs no language selection; it goes straight to the rate
     * prompt.
     */
    private fun openQuiz(openMenuAfter: Boolean) {
        val type = Feature.QUIZ.key

        if (!openMenuAfter) {
            AnalyticsEvents.HomeEvents.trackMenuClick(type)
        } else {
            AnalyticsEvents.DrawerEvents.trackMenuClick(type)
        }
        RateHelper.showWithFrequency(this, null, "rate_click_frequency", "rate_click_start") {
            onQuizRateResult(it)
        }
    }

    private fun onQuizRateResult(it: RateDialog.Result) {
        // Both quiz paths get the same keys built here.
        val configKeys = ConfigKeys(null, "module_native_enable", "module_inters_enable")
        if (it is RateDialog.Result.Shown) {
            val activity = activity
            // The is-check also smart-casts activity to AppCompatActivity, which start requires; a
            // dead or other activity type launches nothing.
            if (activity.isActivityAlive() && activity is AppCompatActivity) {
                QuizMainActivity.start(
                    activity,
                    configKeys,
                    "64be4e2f48212400019912b3",
                    "questions6"
                )

            }
        } else {
            showInterstitial("module_inters_enable", "hom_quiz") {
                startQuiz(configKeys)
            }
        }
    }

    /**
     * Runs from the interstitial's callback and reads activity again, since the fragment may have
     * been detached in the meantime.
     */
    private fun startQuiz(configKeys: ConfigKeys) {
        val activity = activity
        if (activity.isActivityAlive() && activity is AppCompatActivity) {
            QuizMainActivity.start(
                activity,
                configKeys,
                "64be4e2f48212400019912b3",
                "questions6"
            )

        }
    }

    /**
     * Starts the reading module with the preferred language pair, behind the same rate and
     * interstitial steps.
     */
    private fun openReadingBook(openMenuAfter: Boolean) {
        val type = Feature.READING_BOOK.key

        if (!openMenuAfter) {
            AnalyticsEvents.HomeEvents.trackMenuClick(type)
        } else {
            AnalyticsEvents.DrawerEvents.trackMenuClick(type)
        }
        // Each side falls back to the device locale's language code on its own; with no native
        // language and an en-US locale, sourceLang is "en".
        val sourceLang =
            pref.nativeLanguage?.language ?: Locale.getDefault().language
        val targetLang =
            pref.targetLanguage?.language ?: Locale.getDefault().language
        // The languages are computed before the prompt, so the module gets the pair as it was at
        // click time.
        RateHelper.showWithFrequency(this, null, "rate_click_frequency", "rate_click_start") {
            onReadingRateResult(sourceLang, targetLang, it)
        }
    }

    /**
     * The shown-prompt branch starts the module at once; the other defers the same start to the
     * interstitial's callback.
     */
    private fun onReadingRateResult(sourceLang: String, targetLang: String, it: RateDialog.Result) {
        if (it is RateDialog.Result.Shown) {
            val activity = activity
            if (activity.isActivityAlive() && activity is AppCompatActivity) {
                val companion = LanguageReadingMainActivity
                val configKeys = ConfigKeys(null, "module_native_enable", "module_inters_enable")
                companion.start(
                    activity,
                    configKeys,
                    sourceLang,
                    targetLang
                )

            }
        } else {
            showInterstitial("module_inters_enable", "home_reading_book") {
                startReading(sourceLang, targetLang)
            }
        }
    }

    /**
     * Checks activity again because it runs later than the click.
     */
    private fun startReading(sourceLang: String, targetLang: String) {
        val activity = activity
        if (activity.isActivityAlive() && activity is AppCompatActivity) {
            val companion = LanguageReadingMainActivity
            val configKeys = ConfigKeys(null, "module_native_enable", "module_inters_enable")
            companion.start(
                activity,
                configKeys,
                sourceLang,
                targetLang
            )
        }
    }

    /**
     * Interstitial continuation for common words without a language: it opens the language manager
     * for words.
     */
    private fun onWordsAdClosed() {
        binding {
            requestWordsLanguagesAfterAd(this)
        }
    }

    /**
     * Page.NAVIGATE_WORDS makes the sheet's listener continue to the word categories.
     */
    private fun requestWordsLanguagesAfterAd(binding: FragmentHomeBinding) {
        showLanguageManager(Page.NAVIGATE_WORDS)

    }

    /**
     * Follows the same flow as openPhrasalWords, with CategoriesFragment.Type.WORD and the
     * "home_common_words" placement.
     */
    private fun openCommonWords(openMenuAfter: Boolean) {
        val type = Feature.WORDS.key

        if (!openMenuAfter) {
            AnalyticsEvents.HomeEvents.trackMenuClick(type)
        } else {
            AnalyticsEvents.DrawerEvents.trackMenuClick(type)
        }
        if (!viewModel.hasLanguageSelected()) {
            RateHelper.showWithFrequency(this, null, "rate_click_frequency", "rate_click_start") {
                onWordsRateResult(it)
            }
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            if (viewModel.setupLanguages()) {
                RateHelper.showWithFrequency(this@HomeFragment, null, "rate_click_frequency", "rate_click_start") {
                    when (it) {
                        is RateDialog.Result.Shown -> {
                            navigateSafely(HomeFragmentDirections) {
                                actionHomeToCategories(CategoriesFragment.Type.WORD)
                            }
                        }

                        else -> {
                            showInterstitial("module_inters_enable", "home_common_words") {
                                navigateSafely(HomeFragmentDirections) {
                                    actionHomeToCategories(CategoriesFragment.Type.WORD)
                                }
                            }
                        }
                    }
                }
            } else {
                parentFragmentManager.commit {
                    setReorderingAllowed(true)
                    add(NoConnectionSheet(), "no_connection")
                }
            }
        }
    }

    /**
     * A shown prompt goes to the language manager directly; otherwise it gets there through
     * onWordsAdClosed after the interstitial.
     */
    private fun onWordsRateResult(it: RateDialog.Result) {
        if (it is RateDialog.Result.Shown) {
            binding {
                requestWordsLanguages(this)
            }
        } else {
            showInterstitial("module_inters_enable", "home_common_words") {
                onWordsAdClosed()
            }
        }
    }

    private fun requestWordsLanguages(binding: FragmentHomeBinding) {
        showLanguageManager(Page.NAVIGATE_WORDS)
    }

    /**
     * No language check here; launchFlashCards falls back to the device locale when preferences
     * are empty.
     */
    private fun openFlashCards(openMenuAfter: Boolean) {
        val type = Feature.FLASH_CARDS.key

        if (!openMenuAfter) {
            AnalyticsEvents.HomeEvents.trackMenuClick(type)
        } else {
            AnalyticsEvents.DrawerEvents.trackMenuClick(type)
        }
        RateHelper.showWithFrequency(this, null, "rate_click_frequency", "rate_click_start") {
            onFlashCardsRateResult(it)
        }
    }

    /**
     * On the shown path activity is checked before launchFlashCards, which checks it again after
     * its query.
     */
    private fun onFlashCardsRateResult(it: RateDialog.Result) {
        if (it is RateDialog.Result.Shown) {
            val activity = activity
            if (activity.isActivityAlive() && activity is AppCompatActivity) launchFlashCards()
        } else {
            showInterstitial("module_inters_enable", "home_flash_cards") {
                launchFlashCards()
            }
        }
    }

    /**
     * Builds two parallel arrays from the learned keywords: for each entry with keyword K and
     * nativeKeyword N, index i holds N in originalWords and K in newWords. An empty result still
     * starts the module with empty arrays.
     */
    private fun launchFlashCards() {
        viewLifecycleOwner.lifecycleScope.launch {
            val sourceLanguage =
                pref.nativeLanguage?.language ?: Locale.getDefault().language
            val targetLanguage =
                pref.targetLanguage?.language ?: Locale.getDefault().language
            // Note the argument order: target language first, then source.
            val list: List<ELearnedKeyword> =
                viewModel.allLangDatabase.learnedKeywordDao().getLearnedKeywords(targetLanguage, sourceLanguage)
            val originalWords =
                list.map { it.nativeKeyword }
                    .toTypedArray()
            val newWords =
                list.map { it.keyword }
                    .toTypedArray()

            val activity = activity
            // Checked after the query, since the activity may be gone by the time the data
            // arrives.
            if (activity.isActivityAlive() && activity is AppCompatActivity) {
                val configKeys = ConfigKeys(null, "module_native_enable", "module_inters_enable")
                val companion = FlashCardsMainActivity
                companion.start(
                    activity,
                    configKeys,
                    sourceLanguage,
                    targetLanguage,
                    originalWords,
                    newWords
                )

            }

        }
    }

    /**
     * Listening practice runs only when a target language is set; with none, the click is tracked
     * and nothing else happens.
     */
    private fun openPelveTec(openMenuAfter: Boolean) {
        val type = Feature.LISTENING_PRACTICE.key

        if (!openMenuAfter) {
            AnalyticsEvents.HomeEvents.trackMenuClick(type)
        } else {
            AnalyticsEvents.DrawerEvents.trackMenuClick(type)
        }
        // Built before the target-language check and passed through to whichever start path runs.
        val configKeys = ConfigKeys(null, "module_native_enable", "module_inters_enable")
        pref.targetLanguage?.language?.let { targetLang ->
            RateHelper.showWithFrequency(this, null, "rate_click_frequency", "rate_click_start") {
                onListeningRateResult(targetLang, configKeys, it)
            }
        }
    }

    /**
     * A shown prompt starts the activity immediately; otherwise startPelveTec runs from the
     * interstitial's callback.
     */
    private fun onListeningRateResult(targetLang: String, configKeys: ConfigKeys, it: RateDialog.Result) {
        if (it is RateDialog.Result.Shown) {
            val activity = activity
            if (activity.isActivityAlive() && activity is AppCompatActivity) {
                PelveTecActivity.start(
                    activity,
                    targetLang,
                    configKeys
                )

            }
        } else {
            showInterstitial("module_inters_enable", "home_flash_cards") {
                startPelveTec(targetLang, configKeys)
            }
        }
    }

    /**
     * Checks the activity again, since this runs later than the click.
     */
    private fun startPelveTec(targetLang: String, configKeys: ConfigKeys) {
        val activity = activity
        if (activity.isActivityAlive() && activity is AppCompatActivity) {
            PelveTecActivity.start(
                activity,
                targetLang,
                configKeys
            )
        }
    }

    /**
     * Shown through the parent fragment manager, so it is not tied to this fragment's child stack.
     */
    private fun showExitDialog() {
        val exitDialog = ExitDialog()
        exitDialog.show(parentFragmentManager, "learn_language_exit_dialog")
    }

    /**
     * Each call shows a new sheet and registers a listener. The listener always refreshes the
     * flags; for any page but EDIT it re-checks the language and runs setup. Example:
     * NAVIGATE_WORDS, languages picked, setup true → word categories; setup false → no-connection
     * sheet; still no language → nothing.
     */
    private fun showLanguageManager(page: Page) {
        val languageManagerFragment = LanguageManagerSheet()
        languageManagerFragment.show(
            parentFragmentManager,
            "language_manager"
        )
        // The result listener is registered on this fragment after the sheet is shown; a fresh one
        // is set each time the manager opens.
        LanguageManagerSheet.listen(this) {
            updateLanguageFlags(it)
            if (page != Page.EDIT) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The sheet may report a result without a usable selection, so the language is
                    // checked again before any setup or navigation.
                    if (viewModel.hasLanguageSelected()) {
                        if (viewModel.setupLanguages()) {
                            when (page) {
                                Page.NAVIGATE_WORDS -> navigateSafely(HomeFragmentDirections) {
                                    actionHomeToCategories(CategoriesFragment.Type.WORD)
                                }
                                Page.NAVIGATE_PHRASAL -> navigateSafely(HomeFragmentDirections) {
                                    actionHomeToCategories(CategoriesFragment.Type.PHRASAL)
                                }
                                else -> Unit
                            }
                        } else {
                            NoConnectionSheet().show(
                                parentFragmentManager,
                                "no_connection"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each side takes the sheet's value when present and falls back to preferences on its own; a
     * null state, as on view creation, reads both from preferences.
     */
    private fun updateLanguageFlags(it: LanguageManagerSheet.LanguageState?) {
        val target = (it?.target ?: pref.targetLanguage)
        val source = (it?.native ?: pref.nativeLanguage)
        binding {
            bindLanguageFlags(target, source, this)
        }
    }

    /**
     * Both locales are needed to show the pair. A locale with no known flag gets the grey globe
     * icon; if either is missing, only a grey source icon stays visible.
     */
    private fun bindLanguageFlags(target: Locale?, source: Locale?, binding: FragmentHomeBinding) {
        if (target != null && source != null) {
            binding.flagTarget.setImageResource(
                LanguageFlags.flagOf(target)
                    ?: R.drawable.round_language_24_grey
            )
            binding.flagSource.setImageResource(
                LanguageFlags.flagOf(source) ?: R.drawable.round_language_24_grey
            )
            binding.flagMid.visibility =
                View.VISIBLE
            binding.flagTarget.visibility =
                View.VISIBLE
        } else {
            binding.flagSource.setImageResource(R.drawable.round_language_24_grey)
            binding.flagTarget.visibility = View.GONE
            binding.flagMid.visibility = View.GONE
        }
    }

    // Highlights the language picker with a tooltip; showing it marks the tooltip as seen
    private fun showLanguageTooltip(view: View) {
        // Sizes are given in dp and converted with the display density; at density 2.0, 6 dp gives
        // a 12 px corner radius.
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics)
        val stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
        val tooltipBinding = LanguageTooltipBinding.inflate(LayoutInflater.from(view.context), null, false)
        val highLight = TourPresenter(this)
        highLight.setHighlightParameters(listOf(buildTooltipParameter(view, radius, tooltipBinding, stroke)))
        highLight.setOnShowListener { pref.languageTooltipShown = true }
        // Not cancelable, so the tooltip closes only through its close button or by tapping its
        // content, and tapping the content also opens the language manager in edit mode.
        highLight.isCancelable = false
        tooltipBinding.tooltipClose.setOnClickListener {
            highLight.dismiss()
        }
        tooltipBinding.root.setOnClickListener {
            highLight.dismiss()
            showLanguageManager(Page.EDIT)
        }
        highLight.show()
    }

    /**
     * Places the tooltip below the anchor view, aligned to its end and offset by 8 dp, with the
     * given corner radius and stroke.
     */
    private fun buildTooltipParameter(v: View, radius: Float, tooltipBinding: LanguageTooltipBinding, stroke: Float) =
        HighlightParameters.Builder()
            .setView(v)
            .setShape(radius, stroke)
            .setGravity(HighlightGravity.Bottom.with(HighlightGravity.End))
            .setContent(tooltipBinding.root)
            .setOffset(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics))
            .build()


    /**
     * Source of the native and target languages, the tooltip flag and the home-opened hook; set by
     * Hilt before onCreate.
     */
    @Inject
    lateinit var pref: AppPreferences

    /**
     * Scoped to the host activity, so the loading flow, the ready flag and the database are shared
     * with other fragments of that activity.
     */
    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Each key is the label passed to trackMenuClick for its feature.
     */
    enum class Feature(val key: String) {
        WORDS("words"),
        PHRASAL("phrasal"),
        QUIZ("quiz"),
        HOME("home"),
        READING_BOOK("reading_book"),
        LISTENING_PRACTICE("listening_practice"),
        FLASH_CARDS("flash_cards")
    }

    /**
     * Tells showLanguageManager what to do after a selection: EDIT only refreshes the flags, and
     * the other two go on to the matching category list.
     */
    enum class Page {
        EDIT,
        NAVIGATE_WORDS,
        NAVIGATE_PHRASAL
    }
}
