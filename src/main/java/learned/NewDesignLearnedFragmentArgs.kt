/*
 * Parses the same categoryId as LearnedFragmentArgs but carries no dialog flag. An absent key
 * gives -1 from either a Bundle or a SavedStateHandle.
 */
package learned

import androidx.navigation.NavArgs
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class NewDesignLearnedFragmentArgs(
    val categoryId: Int
) : NavArgs{
    companion object  {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewDesignLearnedFragmentArgs {
            bundle.classLoader = NewDesignLearnedFragmentArgs::class.java.classLoader
            val categoryId = if (bundle.containsKey("categoryId")) bundle.getInt("categoryId") else -1
            return NewDesignLearnedFragmentArgs(categoryId)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewDesignLearnedFragmentArgs {
            val categoryId: Int
            if (savedStateHandle.contains("categoryId")) {
                // A stored null throws IllegalArgumentException, and only a missing key falls back
                // to -1.
                categoryId = savedStateHandle.get<Int>("categoryId") ?: throw IllegalArgumentException("Argument \"categoryId\" of type integer does not support null values")
            } else {
                categoryId = -1
            }
            return NewDesignLearnedFragmentArgs(categoryId)
        }
    }
}
