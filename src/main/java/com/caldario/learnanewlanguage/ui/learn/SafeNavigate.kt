package com.caldario.learnanewlanguage.ui.learn

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.res.IdResources

/** Directions of the learning screen (hand-kept Safe Args). */
class SafeNavigate private constructor() {
    /** Leaves the session when there is no connection: the no-connection sheet leads back to the categories. */
    fun actionLearningFragmentToHomeFragmentAfterLearning(): NavDirections =
        ActionOnlyNavDirections(IdResources.action_learningFragment_to_noConnectionSheet)

    companion object {
        val instance = SafeNavigate()
    }
}
