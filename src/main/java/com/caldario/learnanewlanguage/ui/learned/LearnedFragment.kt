/*
 * Shows a category's keyword learn statuses in a list and lets the user flip each item's learned
 * or difficult flag through the view model. While the view is at least STARTED, the fragment
 * collects the view model's keyword flow and submits every emission to the adapter. When the
 * navigation arguments ask for fast-learning dialogs, the count of learned keywords drives a
 * coloured hint banner and up to two one-time dialogs. Two boolean fields on the fragment instance
 * keep those dialogs from reappearing on later emissions.
 */
package com.caldario.learnanewlanguage.ui.learned

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AnalyticsEvents
import app.core.isContextAvailable
import app.core.safeNavigateTo
import app.res.ColorResources
import app.res.DrawableIds
import app.res.StringResources
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.binding.LearnedBinding as FragmentLearnedBinding
import com.caldario.learnanewlanguage.db.entity.EKeywordLearnStatus
import com.caldario.learnanewlanguage.ui.learned.adapter.LearnedAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import learned.FastLearningHintDialog
import learned.LearnedFragmentArgs
import learned.LearnedFragmentViewModel

class LearnedFragment : HiltLearnedFragment<FragmentLearnedBinding>(FragmentLearnedBinding::inflate) {
    /**
     * Set on the first non-empty emission, so the introductory dialog opens once per fragment
     * instance; it is a plain field and is not written to savedInstanceState.
     */
    private var hintDialogShown = false
    /**
     * Keeps the completion dialog to a single showing, the first time more than three keywords are
     * learned.
     */
    private var popBackStackDialogShown = false

    /**
     * Created once per fragment instance and reused if the view is recreated.
     */
    private val adapter by lazy {
        LearnedAdapter(::onLearnedStateChange)
    }

    private val layoutManager by lazy {
        // Lazy so that requireContext is only called on first use in onViewCreated, when the
        // fragment is attached.
        LinearLayoutManager(requireContext())
    }

    private val args: LearnedFragmentArgs by navArgs()

    private val viewModel by viewModels<LearnedFragmentViewModel>()

    private fun onLearnedStateChange(
        type: LearnedAdapter.ClickType,
        status: EKeywordLearnStatus
    ) {
        // Each click inverts exactly one flag and passes the other through unchanged; for example,
        // DIFFICULT on learned=true, difficult=false sends learned=true, difficult=true.
        when (type) {
            LearnedAdapter.ClickType.DIFFICULT -> {
                viewModel.updateKeyword(status, status.learned, !status.difficult)
            }

            LearnedAdapter.ClickType.LEARNED -> {
                viewModel.updateKeyword(status, !status.learned, status.difficult)
            }
        }
    }

    override fun onDestroyView() {
        binding {
            // Undoes the list setup from onViewCreated before the superclass handles view
            // destruction.
            learned.releaseRecyclerView()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        AnalyticsEvents.trackPageSeen("learned")
        binding {
            learned.setupRecyclerView(adapter, layoutManager)
            back.setupNavigation(home)
        }

        // When keywordsFlow is null, nothing is collected and the list stays empty.
        viewModel.keywordsFlow?.let { flow ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collectLatest { keywords ->
                        if (keywords.isNotEmpty() && args.showFastLearningDialogs) {
                            // The threshold is more than three learned items, so four is the first
                            // count that switches the banner to green with the learned icon.
                            val keywordsSize = keywords.filter { it.learned }.size
                            val isKeywordsSizeBig = keywordsSize > 3
                            val colorId = if (isKeywordsSizeBig) ColorResources.green else ColorResources.red
                            binding {
                                val color = ContextCompat.getColor(root.context, colorId)
                                hintContainer.isVisible = true
                                hintContainer.backgroundTintList = ColorStateList.valueOf(color)
                                hintImage.setImageResource(if (isKeywordsSizeBig) DrawableIds.ic_learned else DrawableIds.ic_unlearned)
                                hintContainer.setOnClickListener {
                                    // Tapping the banner reopens the dialog in the variant that
                                    // matches the current count, and navigates up only when the
                                    // dialog reports true.
                                    FastLearningHintDialog(
                                        if (isKeywordsSizeBig) 1 else 0,
                                        it.context
                                    ) { popBack ->
                                        if (popBack) {
                                            findNavController().navigateUp()
                                        }
                                    }.show()
                                }
                                hintText.setText(if (isKeywordsSizeBig) StringResources.fast_lerning_hint_dialog_text_succes else StringResources.fast_lerning_hint_dialog_text)
                                hintRemaining.isInvisible = isKeywordsSizeBig
                                val containerText =
                                    "${maxOf(0, 4 - keywordsSize)} ${getString(StringResources.remaining)}"
                                hintRemaining.text = containerText
                            }
                            if (!hintDialogShown) {
                                hintDialogShown = true
                                // The flag is set before the context check, so if the context is
                                // unavailable here the introductory dialog is skipped for good.
                                context?.takeIf { ctx -> ctx.isContextAvailable() }?.let {
                                    FastLearningHintDialog(
                                        0,
                                        it
                                    ).show()
                                }
                            }
                            // Because hintDialogShown was just set, this can fire on the same
                            // emission as the introductory dialog; a first emission with five
                            // learned keywords opens both.
                            if (hintDialogShown && keywordsSize > 3 && !popBackStackDialogShown) {
                                popBackStackDialogShown = true
                                context?.takeIf { ctx -> ctx.isContextAvailable() }?.let {
                                    FastLearningHintDialog(
                                        1,
                                        it,
                                        popBackStack = { popBack ->
                                            try {
                                                // True goes back one screen; false opens the
                                                // category screen for args.categoryId. Navigation
                                                // exceptions are reported to Crashlytics rather than
                                                // rethrown.
                                                if (popBack) {
                                                    findNavController().navigateUp()
                                                } else {
                                                    safeNavigateTo(
                                                        LearnedFragmentDirections
                                                    ) {
                                                        categoryAction(args.categoryId)
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                FirebaseCrashlytics.getInstance().recordException(e)
                                            }
                                        }
                                    ).show()
                                }
                            }
                        } else {
                            // An empty list or disabled dialogs hides the banner and drops its
                            // listener, so a closure holding an older count cannot fire.
                            binding {
                                hintContainer.apply {
                                    isGone = true
                                    setOnClickListener(null)
                                }
                            }
                        }
                        // Reached on both branches, so the list updates whether or not the hint
                        // logic ran.
                        adapter.submitList(keywords)
                    }
                }
            }
        }
    }
}
