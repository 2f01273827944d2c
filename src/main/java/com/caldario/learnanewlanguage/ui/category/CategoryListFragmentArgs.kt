/*
 * Reads the category list screen's only navigation argument, its page type, from either a Bundle
 * or a SavedStateHandle. Both readers fall back to WORD when the "page_type" key is missing and
 * throw when it holds null, so the resulting type is never null.
 */
package com.caldario.learnanewlanguage.ui.category

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class CategoryListFragmentArgs(
    val pageType: CategoriesFragment.Type = CategoriesFragment.Type.WORD
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryListFragmentArgs {
            // The class loader must be set before get so that the enum stored in the Bundle can be
            // resolved.
            bundle.classLoader = CategoryListFragmentArgs::class.java.classLoader
            return CategoryListFragmentArgs(
                if (bundle.containsKey("page_type")) {
                    // The check depends only on the class; Kotlin enum classes pass it because
                    // they are Serializable.
                    if (!Parcelable::class.java.isAssignableFrom(CategoriesFragment.Type::class.java) &&
                        !Serializable::class.java.isAssignableFrom(CategoriesFragment.Type::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            CategoriesFragment.Type::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // The cast admits null, so the elvis operator can tell a key stored as null
                    // apart from a missing key, which takes the else branch.
                    bundle.get("page_type") as CategoriesFragment.Type?
                        ?: throw IllegalArgumentException(
                            "Argument \"page_type\" is marked as non-null but was passed a null value."
                        )
                } else {
                    CategoriesFragment.Type.WORD
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoryListFragmentArgs {
            return CategoryListFragmentArgs(
                if (savedStateHandle.contains("page_type")) {
                    if (!Parcelable::class.java.isAssignableFrom(CategoriesFragment.Type::class.java) &&
                        !Serializable::class.java.isAssignableFrom(CategoriesFragment.Type::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            CategoriesFragment.Type::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // The same null rule as the Bundle reader applies: a stored null throws rather
                    // than falling back to WORD.
                    savedStateHandle.get<CategoriesFragment.Type>("page_type")
                        ?: throw IllegalArgumentException(
                            "Argument \"page_type\" is marked as non-null but was passed a null value"
                        )
                } else {
                    CategoriesFragment.Type.WORD
                }
            )
        }
    }
}
