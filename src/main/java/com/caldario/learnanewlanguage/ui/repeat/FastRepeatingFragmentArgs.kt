/*
 * Rebuilds the fast repeating screen's argument from either a Bundle or a SavedStateHandle. Both
 * read the key "categoryId" and give -1 when the key is absent.
 */
package com.caldario.learnanewlanguage.ui.repeat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FastRepeatingFragmentArgs(
    val categoryId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FastRepeatingFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = FastRepeatingFragmentArgs::class.java.classLoader

            return FastRepeatingFragmentArgs(
                if (bundle.containsKey("categoryId")) {
                    bundle.getInt("categoryId")
                } else {
                    -1
                }
            )
        }

        fun fromSavedState(savedStateHandle: SavedStateHandle):
                FastRepeatingFragmentArgs {
            return FastRepeatingFragmentArgs(
                if (savedStateHandle.contains("categoryId")) {
                    // A key that is present but holds null throws IllegalArgumentException instead
                    // of falling back to -1.
                    savedStateHandle.get<Int>("categoryId")
                            ?: throw IllegalArgumentException("Argument \"categoryId\" of " +
                            "type integer does not support null values")
                } else {
                    -1
                }
            )
        }
    }
}
