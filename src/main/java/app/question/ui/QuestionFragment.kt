package app.question.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.vocab.Question

/** A question page: [viewModel] is the session's, [markAsCompletable] reports the answer. */
abstract class QuestionFragment<VB : ViewBinding>(inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseFragment<VB>(inflater) {

    val viewModel: KeywordQuizViewModel get() = quizViewModel()

    /** Called once the page's views are bound and shown. */
    abstract fun onBindingReady()

    fun markAsCompletable(correct: Boolean) = advance(correct)

    override fun onStart() {
        super.onStart()
        onBindingReady()
    }

    companion object {
        /** The page for [question]: word card, multiple choice or tiles; it finds its question by id. */
        fun newInstance(question: Question): Fragment = when (question) {
            is Question.TranslationQuestion -> LaunchQuestionFragment()
            is Question.ChoiceQuestion -> ChoiceQuestionFragment()
            is Question.CharacterQuestion -> WritingQuestionFragment()
        }.apply { arguments = Bundle().apply { putInt("question_id", question.id) } }
    }
}
