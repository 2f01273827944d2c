/*
 * Shows a category's words from the view model's keyword flow. On each emission it updates the
 * hint, the remaining count and the list. Taps come back through onLearnedStateChange, and the
 * changed word returns through the same flow. The first emission with more than three learned
 * words opens a success dialog, which either goes back or moves on to the countdown with the
 * category id.
 */
package com.caldario.learnanewlanguage.ui.learned

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.safeNavigateTo
import app.res.StringResources
import app.ui.binding.NewDesignLearnedBinding
import com.caldario.learnanewlanguage.db.entity.EKeywordLearnStatus
import com.caldario.learnanewlanguage.ui.learned.adapter.LearnedAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import learned.FastLearningHintDialog
import learned.NewDesignLearnedViewModel

/**
 * The way into fast repeating while the category has 3 learned words or fewer: the category's words
 * with their learned and difficult toggles and a hint of how many words remain; once more than 3 are
 * learned the success hint leads on to the countdown.
 */
class NewDesignLearnedFragment :
    HiltNewDesignLearnedFragment<NewDesignLearnedBinding>(NewDesignLearnedBinding::inflate) {

    private val viewModel by viewModels<NewDesignLearnedViewModel>()

    private val adapter by lazy { LearnedAdapter(::onLearnedStateChange) }

    /**
     * Lives on the fragment, not the view, so the dialog opens at most once per fragment instance,
     * even though collection restarts on every start.
     */
    private var successShown = false

    /**
     * Flips only the tapped flag and passes the other one unchanged: a DIFFICULT tap on a learned,
     * non-difficult word asks for learned=true, difficult=true.
     */
    private fun onLearnedStateChange(type: LearnedAdapter.ClickType, status: EKeywordLearnStatus) {
        when (type) {
            LearnedAdapter.ClickType.DIFFICULT -> viewModel.updateKeyword(status, status.learned, !status.difficult)
            LearnedAdapter.ClickType.LEARNED -> viewModel.updateKeyword(status, !status.learned, status.difficult)
        }
    }

    override fun onDestroyView() {
        // The lazy adapter outlives each view, so the recycler lets go of it here before the view
        // is destroyed.
        binding { learned.releaseRecyclerView() }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding {
            learned.setupRecyclerView(adapter, LinearLayoutManager(requireContext()))
            back.setOnClickListener { findNavController().navigateUp() }
            title.setText(StringResources.fast_repeat)
        }
        // A missing argument gives -1, which is passed on to the countdown as it is.
        val categoryId = requireArguments().getInt("categoryId", -1)
        // Without a flow nothing is collected, and the list and hints stay as inflated.
        viewModel.keywordsFlow?.let { flow ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collectLatest { keywords ->
                        val learnedCount = keywords.count { it.learned }
                        val ready = learnedCount > 3
                        binding {
                            hintText.setText(
                                if (ready) StringResources.fast_lerning_hint_dialog_text_succes
                                else StringResources.fast_lerning_hint_dialog_text
                            )
                            // Counts toward the fourth learned word: one learned word shows 3
                            // remaining, and four or more show 0, never a negative count.
                            hintRemaining.text = "${maxOf(0, 4 - learnedCount)} ${getString(StringResources.remaining)}"
                        }
                        if (ready && !successShown) {
                            successShown = true
                            FastLearningHintDialog(FastLearningHintDialog.SUCCES, requireContext()) { popBack ->
                                if (popBack) findNavController().navigateUp()
                                else safeNavigateTo(LearnedFragmentDirections) { newDesignCategoryAction(categoryId) }
                            }.show()
                        }
                        // ListAdapter diffs this list against the previous one, so only changed
                        // rows rebind.
                        adapter.submitList(keywords)
                    }
                }
            }
        }
    }
}
