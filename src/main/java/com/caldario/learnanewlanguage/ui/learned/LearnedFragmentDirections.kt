package com.caldario.learnanewlanguage.ui.learned

import android.os.Bundle
import androidx.navigation.NavDirections
import app.res.IdResources

/** Directions of the learned lists (hand-kept Safe Args). */
class LearnedFragmentDirections private constructor() {
    private data class ActionToCountdownFragment(override val actionId: Int, val categoryId: Int) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply { putInt("categoryId", categoryId) }
    }

    companion object {
        /** From the learned list to the fast-repeat countdown of the category. */
        fun categoryAction(categoryId: Int): NavDirections =
            ActionToCountdownFragment(IdResources.action_learnedFragment_to_countdownFragment, categoryId)

        /** From the new-design learned list to the countdown. */
        fun newDesignCategoryAction(categoryId: Int): NavDirections =
            ActionToCountdownFragment(IdResources.action_newDesignLearnedFragment_to_countdownFragment, categoryId)
    }
}
