/*
 * Builds the navigation from the completed list into the quiz container, carrying the chosen group
 * index under the "index" argument.
 */
package com.example.quizmodule.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import quiz.resources.Ids

/**
 * Hand-kept navigation directions of CompletedFragment.
 */
class CompletedFragmentDirections private constructor() {
    private data class ActionCompletedFragmentToQuizContainerFragment(val index: Int) : NavDirections {
        override val actionId: Int
            get() = Ids.action_completedFragment_to_quiz_ContainerFragment

        override val arguments: Bundle
            get() = Bundle().apply { putInt("index", index) }
    }

    companion object {
        /**
         * Returns the interface type, so callers never see the private class.
         */
        fun actionCompletedFragmentToQuizContainerFragment(index: Int): NavDirections =
            ActionCompletedFragmentToQuizContainerFragment(index)
    }
}
