/*
 * Builds the navigation actions that lead away from the categories screen, each pairing a fixed
 * action id with a Bundle of its arguments. Every action class is private and the outer class
 * cannot be constructed, so callers go through the companion factories. The Bundle keys written
 * here, "categoryId", "showFastLearningDialogs" and "mixedQuestion", must match the names the
 * destination screens read.
 */
package com.caldario.learnanewlanguage.ui.category

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.res.IdResources

class CategoriesFragmentDirections private constructor() {
    private data class ActionCategoriesFragmentToLearnedFragment(
        val categoryId: Int,
        val showFastLearningDialogs: Boolean = false
    ) : NavDirections {
        override val actionId: Int = IdResources.action_categoriesFragment_to_learnedFragment

        /**
         * A new Bundle is built on every read, so changing one returned Bundle does not affect
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("categoryId", this.categoryId)
                result.putBoolean("showFastLearningDialogs", this.showFastLearningDialogs)
                return result
            }
    }

    /**
     * categoryId defaults to -1, the same placeholder CategoriesFragmentArgs uses for a missing
     * category, so this action can be built without choosing one.
     */
    private data class ActionCategoriesFragmentToLearningFragment(
        val categoryId: Int = -1,
        val mixedQuestion: Boolean = false
    ) : NavDirections {
        override val actionId: Int = IdResources.action_categoriesFragment_to_learningFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("categoryId", this.categoryId)
                result.putBoolean("mixedQuestion", this.mixedQuestion)
                return result
            }
    }

    /**
     * Carries only the category and has no default for it, so a category is always required.
     */
    private data class ActionCategoriesFragmentToCountdownFragment(
        val categoryId: Int
    ) : NavDirections {
        override val actionId: Int = IdResources.action_categoriesFragment_to_countdownFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("categoryId", this.categoryId)
                return result
            }
    }

    private data class ActionCategoriesFragmentToNewDesignLearnedFragment(
        val categoryId: Int
    ) : NavDirections {
        override val actionId: Int =
            IdResources.action_categoriesFragment_to_newDesignLearnedFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("categoryId", this.categoryId)
                return result
            }
    }

    /**
     * Writes the same single-key Bundle as the countdown action, using apply instead of a local
     * variable.
     */
    private data class ActionCategoriesFragmentToCategoryDetailFragment(val categoryId: Int) : NavDirections {
        override val actionId: Int = IdResources.action_categoriesFragment_to_categoryDetailFragment

        override val arguments: Bundle
            get() = Bundle().apply { putInt("categoryId", categoryId) }
    }

    companion object {
        /**
         * Each factory returns the NavDirections interface, which keeps the private classes
         * hidden; the defaults repeat those of the data classes.
         */
        public fun actionToLearnedFragment(
            categoryId: Int,
            showFastLearningDialogs: Boolean = false
        ): NavDirections =
            ActionCategoriesFragmentToLearnedFragment(categoryId, showFastLearningDialogs)

        public fun actionToLearningFragment(
            categoryId: Int = -1,
            mixedQuestion: Boolean = false
        ): NavDirections =
            ActionCategoriesFragmentToLearningFragment(categoryId, mixedQuestion)

        public fun actionToCountdownFragment(categoryId: Int): NavDirections =
            ActionCategoriesFragmentToCountdownFragment(categoryId)

        /**
         * Settings takes no arguments, so ActionOnlyNavDirections supplies an empty Bundle
         * alongside the action id.
         */
        public fun actionToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(IdResources.action_categoriesFragment_to_settingsFragment)

        public fun actionToNewDesignLearnedFragment(categoryId: Int): NavDirections =
            ActionCategoriesFragmentToNewDesignLearnedFragment(categoryId)

        /** The category's word cards. */
        public fun actionToCategoryDetailFragment(categoryId: Int): NavDirections =
            ActionCategoriesFragmentToCategoryDetailFragment(categoryId)
    }
}
