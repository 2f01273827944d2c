/*
 * Runs a spelling question in which the answer is built either by tapping tiles from TagAdapter
 * or, for a missing or flagged question, by typing into etWord. Each tile change sends the joined
 * text back through onTextChanged into the word view, and an exact match with the question's word
 * marks the question completable. Large vocabularies use whole-word tiles that wrap and are joined
 * by spaces, while small ones use single characters in a four-column grid. Hint buttons reveal the
 * next word or character through fillAnswer, and the view model's isReady and currentIndex decide
 * when hints run out.
 */
package app.question.ui

import android.os.Bundle
import android.os.LocaleList
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.quiz2.TagAdapter
import app.ui.binding.WritingQuestionBinding as FragmentWritingQuestionBinding
import app.vocab.Question
import app.vocab.Question.CharacterQuestion
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.math.ceil

class WritingQuestionFragment :
    QuestionFragment<FragmentWritingQuestionBinding>(
        inflater = FragmentWritingQuestionBinding::inflate
    ) {

    /**
     * The space separator matches fillAnswer, which splits both the typed text and the answer on
     * spaces to find the next word.
     */
    private val adapter: TagAdapter by lazy {
        TagAdapter(
            separator = if (viewModel.isLargeVocabulary) " " else "",
            callback = ::onTextChanged
        )
    }

    private val layoutManager: RecyclerView.LayoutManager by lazy {
        if (viewModel.isLargeVocabulary) {
            FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
        } else {
            GridLayoutManager(
                requireContext(),
                4
            )
        }
    }

    /**
     * Cached on first access; bindInput looks the question up again on every text change.
     */
    private val question: CharacterQuestion? by lazy {
        findQuestion() as CharacterQuestion?
    }

    private fun onTextChanged(text: String) = binding.updateInput(text)

    private fun findQuestion(): Question? {
        val questionId = arguments?.getInt("question_id") ?: -1
        return viewModel.keywordFlow.value?.questions?.find { it.id == questionId }
    }

    override fun onBindingReady() {
    }

    override fun onDestroyView() {
        binding.clearItems()
        super.onDestroyView()
    }

    private fun ViewBinding.clearItems() = with(this as FragmentWritingQuestionBinding) {
        items.detachRecyclerView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bindViews()
    }

    private fun FragmentWritingQuestionBinding.bindViews() = with(this as FragmentWritingQuestionBinding) {
        question?.let { q ->
            q.targetLang?.let {
                etWord.imeHintLocales = LocaleList(it)
            }
        }

        items.attachRecyclerView(adapter, layoutManager)
        adapter.submitList(question?.chars?.toMutableList())

        skip.setOnClickListener(::onSubmitClicked)
        backspace.setOnClickListener(::onBackspaceClicked)
        space.setOnClickListener(::onSpaceClicked)

        // A missing or flagged question shows the soft keyboard container in place of the tile
        // keyboard.
        keyboardContainer.isVisible = question != null && question?.isFlagged == false
        softKeyboardContainer.isVisible = question == null || question?.isFlagged == true

        // isInvisible keeps the hint buttons' layout space while hiding them.
        hint.isInvisible = !viewModel.isReady
        hint.setOnClickListener(::onHintClicked)

        hint2.isInvisible = !viewModel.isReady
        hint2.setOnClickListener(::onHintClicked)

        space.isVisible = viewModel.isSmallVocabulary
    }

    /**
     * Skip finishes the question whatever has been entered.
     */
    private fun onSubmitClicked(view: View) {
        viewModel.markAndFinish()
    }

    private fun onBackspaceClicked(view: View) = adapter.removeLastItem()
    private fun onSpaceClicked(view: View) = adapter.appendSeparator()
    /**
     * Large vocabularies allow a single hint, after which the tapped button is hidden. Small ones
     * allow hints until currentIndex passes ceil(length × 0.4): for a 10-letter word the limit is
     * 4, so the click that raises currentIndex to 5 hides the button but still fills the answer.
     */
    private fun onHintClicked(view: View) {
        question ?: return

        viewModel.apply {
            when {
                isLargeVocabulary -> {
                    isReady = false
                    view.isInvisible = true
                }

                isSmallVocabulary -> {
                    currentIndex++
                    // Hints run out once more than 40% of the word has been revealed
                    if (ceil(question!!.word.length * .4f) < currentIndex) {
                        isReady = false
                        view.isInvisible = true
                    }
                }
            }
        }

        binding.fillAnswer(question ?: return)
    }

    private fun FragmentWritingQuestionBinding.fillAnswer(
        q: CharacterQuestion,
    ) {
        // The tile path handles unflagged questions, and the else branch writes straight into
        // etWord.
        if (question?.isFlagged == false) {
            // For large vocabularies the number of words already entered picks the next word: "the
            // cat" typed against "the cat sat" gives index 2, so the hint is "sat". For small ones
            // the next character sits at the current length.
            val char: Any = if (viewModel.isLargeVocabulary) {
                (word.text.toString() + " ")
                    .split(" ")
                    .filter(String::isNotBlank)
                    .run {
                        val index = size
                        q.word.split(" ").getOrNull(index)
                    } ?: return
            } else {
                q.word.getOrNull(word.text.length)
            } ?: return

            // A space in the answer also appends a separator.
            if (char is Char && char.isWhitespace()) {
                adapter.appendSeparator()
            }

            adapter.selectByText(char.toString())
        } else {
            // The hint extends the typed text to one more character of the word. For "cat" with
            // "ca" typed, input is 3 and the text becomes "cat"; with four characters typed it
            // resets to "c".
            val input = etWord.text.toString().length + 1
            question?.word?.run {
                etWord.setText(
                    if (length >= input) substring(0, input)
                    else getOrNull(0)?.toString() ?: return
                )
            }
        }
    }

    private fun ViewBinding.updateInput(text: String) =
        with(this as FragmentWritingQuestionBinding) {
            bindInput(text)
        }

    private fun FragmentWritingQuestionBinding.bindInput(text: String) = with(this) {
        word.setText(text)

        // Only an exact match disables skip; any other text makes it clickable again.
        if ((findQuestion() as CharacterQuestion?)?.word == text) {
            markAsCompletable(true)
            skip.isClickable = false
        } else {
            skip.isClickable = true
        }
    }
}
