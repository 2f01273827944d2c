package app.question.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import base.ComponentFragment
import com.caldario.learnanewlanguage.ui.learn.LearningFragment
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A page of the learning session's pager: shares the session's [KeywordQuizViewModel] with the
 * [LearningFragment] that holds the pager and reports each answer to it.
 */
abstract class BaseFragment<VB : ViewBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    ComponentFragment<VB>(inflate) {

    private val sessionViewModel: KeywordQuizViewModel by viewModels(ownerProducer = { requireParentFragment() })

    fun quizViewModel(): KeywordQuizViewModel = sessionViewModel

    /** Hands the answer (null: none to check) to the session, which moves on. */
    fun advance(correct: Boolean?) {
        (parentFragment as? LearningFragment)?.onAnswerChecked(correct)
    }

    /** Called when the session restarts the page. */
    open fun onResetState() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The word card's members come from the session screen's component.
        if (this is LaunchQuestionFragment) {
            ((parentFragment as? GeneratedComponentManager<*>)?.generatedComponent() as? LaunchQuestionFragmentInjector)
                ?.inject(this)
        }
    }
}
