/*
 * Shows a choice question as a two-column grid of option tiles, and choosing a tile reports that
 * option's correct flag through markAsCompletable. The question is found in the view model's
 * keyword flow by the "question_id" argument, and its items are submitted to the adapter. The
 * options view receives the adapter and grid layout in onViewCreated and releases them in
 * onDestroyView.
 */
package app.question.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.quiz2.OptionAdapter
import app.ui.binding.ChoiceQuestionBinding as FragmentChoiceQuestionBinding
import app.vocab.ChoiceItem
import app.vocab.Question
import app.vocab.Question.ChoiceQuestion

class ChoiceQuestionFragment :
    QuestionFragment<FragmentChoiceQuestionBinding>(inflater = FragmentChoiceQuestionBinding::inflate) {

    private val adapter: OptionAdapter by lazy { OptionAdapter(::onChoiceSelected) }
    private val layoutManager: GridLayoutManager
        by lazy(::createLayoutManager)

    private fun onChoiceSelected(choice: ChoiceItem) = selectChoice(choice)

    override fun onBindingReady() = binding.clearExtraViews()

    override fun onDestroyView() {
        binding.releaseOptions()
        super.onDestroyView()
    }

    private fun createLayoutManager(): GridLayoutManager = GridLayoutManager(requireContext(), 2)

    private fun selectChoice(choice: ChoiceItem) {
        markAsCompletable(choice.correct)
    }

    private fun ViewBinding.clearExtraViews() = with(this as FragmentChoiceQuestionBinding) {
        // Only a list of more than four options (for example five) clears adLayout's children;
        // with four or fewer they stay.
        if (adapter.currentList.size > 4) {
            adLayout.removeAllViews()
        }
    }

    private fun ViewBinding.releaseOptions() = with(this as FragmentChoiceQuestionBinding) {
        options.detachRecyclerView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentChoiceQuestionBinding).bindOptions()
    }

    private fun FragmentChoiceQuestionBinding.bindOptions() = with(this) {
        options.attachRecyclerView(adapter, layoutManager)
        // A question that cannot be found submits a null list.
        adapter.submitList((findQuestion() as ChoiceQuestion?)?.items)
    }

    private fun findQuestion(): Question? {
        // With no arguments bundle the id falls back to -1; a bundle lacking the key yields
        // getInt's default of 0.
        val questionId = arguments?.getInt("question_id") ?: -1
        return viewModel.keywordFlow.value?.questions?.find { it.id == questionId }
    }
}
