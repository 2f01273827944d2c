/*
 * Rebuilds the learned screen's two arguments from either a Bundle or a SavedStateHandle. Both
 * paths apply the same defaults when a key is absent: categoryId is -1 and showFastLearningDialogs
 * is false.
 */
package learned

import androidx.navigation.NavArgs
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class LearnedFragmentArgs(
    val categoryId: Int,
    val showFastLearningDialogs: Boolean
) : NavArgs {
    companion object  {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearnedFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = LearnedFragmentArgs::class.java.classLoader
            // An empty bundle yields LearnedFragmentArgs(-1, false).
            val categoryId = if (bundle.containsKey("categoryId")) bundle.getInt("categoryId") else -1
            val showFastLearningDialogs = if (bundle.containsKey("showFastLearningDialogs")) bundle.getBoolean("showFastLearningDialogs") else false
            return LearnedFragmentArgs(categoryId, showFastLearningDialogs)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LearnedFragmentArgs {
            val categoryId: Int
            if (savedStateHandle.contains("categoryId")) {
                // A key that is present but holds null throws IllegalArgumentException. Only an
                // absent key falls back to -1.
                categoryId = savedStateHandle.get<Int>("categoryId") ?: throw IllegalArgumentException("Argument \"categoryId\" of type integer does not support null values")
            } else {
                categoryId = -1
            }
            val showFastLearningDialogs: Boolean
            // Follows the same rule as categoryId: an absent key means false, and a stored null
            // throws.
            if (savedStateHandle.contains("showFastLearningDialogs")) {
                showFastLearningDialogs = savedStateHandle.get<Boolean>("showFastLearningDialogs") ?: throw IllegalArgumentException("Argument \"showFastLearningDialogs\" of type boolean does not support null values")
            } else {
                showFastLearningDialogs = false
            }
            return LearnedFragmentArgs(categoryId, showFastLearningDialogs)
        }
    }
}
