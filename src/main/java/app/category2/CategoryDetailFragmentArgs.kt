/*
 * Carries the category id a detail screen needs, read from either a navigation Bundle or a
 * SavedStateHandle. Both readers fall back to -1 when the key is absent.
 */
package app.category2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CategoryDetailFragmentArgs(
    val categoryId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryDetailFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel its contents with this app's
            // classes.
            bundle.classLoader = CategoryDetailFragmentArgs::class.java.classLoader
            return CategoryDetailFragmentArgs(
                if (bundle.containsKey("categoryId")) bundle.getInt("categoryId") else -1
            )
        }

        fun fromSavedState(savedStateHandle: SavedStateHandle): CategoryDetailFragmentArgs {
            return CategoryDetailFragmentArgs(
                if (savedStateHandle.contains("categoryId")) {
                    // A key that is present but holds null is rejected rather than mapped to -1,
                    // so -1 only means the key was missing.
                    savedStateHandle.get<Int>("categoryId") ?: throw
                            IllegalArgumentException("Argument \"categoryId\" of type integer does not support null values")
                } else {
                    -1
                }
            )
        }
    }
}
