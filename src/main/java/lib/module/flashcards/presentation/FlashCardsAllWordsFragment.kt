/*
 * Shows the flashcards word list and sends taps on it to the hosting FlashCardsMainActivity. It
 * observes cardPairs from a view model shared with the activity, then either submits the target of
 * each pair to the adapter or shows a toast on error. A row tap opens that word. A cross tap marks
 * the word learned through the application, if the application implements WordSelectionCallback,
 * and then finishes the activity with that word. The back icon and the system back button both
 * navigate up, while the learn-new-words button sends a broadcast and closes the activity.
 */
package lib.module.flashcards.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.core.AndroidUtils
import app.flashcards.binding.FlashCardsAllWordsBinding as FlashCardsFragmentAllWordsBinding
import model.FlashcardItem
import remote.Result
import callback.WordSelectionCallback
import app.ui.BaseBindingFragment
import decoration.SpacingItemDecoration
import extensions.dpToPx
import app.wordlist.WordItemAdapter
import app.wordlist.WordItemClickListener
import lib.module.flashcards.FlashCardsMainActivity
import lib.module.flashcards.FlashcardsViewModel

class FlashCardsAllWordsFragment : BaseBindingFragment<FlashCardsFragmentAllWordsBinding>(FlashCardsFragmentAllWordsBinding::inflate),
        WordItemClickListener {

    /**
     * Scoped to the activity, so this fragment shares the same instance, including its cardPairs
     * and language data, with the activity and its other fragments.
     */
    private val viewModel: FlashcardsViewModel by activityViewModels()

    private val adapter = WordItemAdapter(this)
    private val itemDecoration = SpacingItemDecoration(2, 20.dpToPx(), false)

    private fun onNavigateBackClick(v: View) {
        findNavController().navigateUp()
    }

    private fun onOpenPhrasalClick(v: View) {
        val broadcastIntent = Intent("ACTION_OPEN_PHRASAL_WORDS")
        context?.sendBroadcast(broadcastIntent)

        activity?.finish()
    }

    override fun onCrossClick(wordItem: FlashcardItem) {
        val activity = activity

        if (AndroidUtils.isActivityAlive(activity) && activity is FlashCardsMainActivity) {
            // If either language is missing, the tap ends silently: nothing is marked and the
            // activity stays open.
            val originLanguage = viewModel.viewDataHolder.value?.sourceLanguage ?: return
            val targetLanguage = viewModel.viewDataHolder.value?.targetLanguage ?: return

            ((activity.application as? WordSelectionCallback))
                ?.markLearnedKeyword(wordItem, targetLanguage, originLanguage)

            activity.finishWithWord(wordItem)
        }
    }

    override fun onItemClick(wordItem: FlashcardItem) {
        val activity = activity

        if (AndroidUtils.isActivityAlive(activity) && activity is FlashCardsMainActivity) {
            activity.openWord(wordItem, false)
        }
    }

    override fun createBinding(): FlashCardsFragmentAllWordsBinding? {
        binding?.run {
            recyclerWords.adapter = adapter
            // Removing the decoration before adding it keeps a repeated binding setup from
            // applying the same spacing twice.
            recyclerWords.removeItemDecoration(itemDecoration)
            recyclerWords.addItemDecoration(itemDecoration)

            imgBack.setOnClickListener(this@FlashCardsAllWordsFragment::onNavigateBackClick)
            btnLearnNewWords.setOnClickListener(this@FlashCardsAllWordsFragment::onOpenPhrasalClick)
        }

        return binding
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses reuse the back icon's click handler, so both paths go through
                    // navigateUp.
                    binding?.imgBack?.performClick()
                }
            },
        )

        viewModel.cardPairs.observe(viewLifecycleOwner) { result ->

            if (result is Result.ErrorResult) {
                Toast.makeText(requireContext(), "Error", Toast.LENGTH_SHORT).show()
            } else if (result is Result.SuccessResult) {
                // Only the target side of each pair reaches the list, and other Result states
                // leave the list unchanged.
                adapter.submitList(result.data.map { it.target })
            }
        }
    }
}
