/*
 * Rebuilds the categories screen's navigation arguments, a page type and a category number, from
 * either a Bundle or a SavedStateHandle. Both readers use the keys "page_type" and "category".
 * They fall back to WORD and -1 when a key is absent, and they throw when "page_type" is present
 * but null. CategoriesViewModel reads through the SavedStateHandle path, so both readers must keep
 * the same keys and defaults.
 */
package com.caldario.learnanewlanguage.ui.category

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The defaults match the fallbacks in both readers, so navigating here without arguments yields
 * WORD and category -1.
 */
data class CategoriesFragmentArgs(
    val pageType: CategoriesFragment.Type = CategoriesFragment.Type.WORD,
    val category: Int = -1
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoriesFragmentArgs {
            // The class loader is set before any get, so the stored page type can be unmarshalled
            // into this app's enum class.
            bundle.classLoader = CategoriesFragmentArgs::class.java.classLoader
            return CategoriesFragmentArgs(
                if (bundle.containsKey("page_type")) {
                    // The check looks only at the class, not the Bundle contents; it passes for
                    // Kotlin enum classes because they are Serializable.
                    if (!Parcelable::class.java.isAssignableFrom(CategoriesFragment.Type::class.java) &&
                        !Serializable::class.java.isAssignableFrom(CategoriesFragment.Type::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            CategoriesFragment.Type::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // A key that is present with a null value is rejected rather than replaced by
                    // the WORD default.
                    bundle.get("page_type") as CategoriesFragment.Type?
                        ?: throw IllegalArgumentException(
                            "Argument \"page_type\" is marked as non-null but was passed a null value."
                        )
                } else {
                    CategoriesFragment.Type.WORD
                },
                if (bundle.containsKey("category")) {
                    // getInt is reached only when the key exists, so -1 stands only for a missing
                    // key.
                    bundle.getInt("category")
                } else {
                    -1
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoriesFragmentArgs {
            return CategoriesFragmentArgs(
                if (savedStateHandle.contains("page_type")) {
                    if (!Parcelable::class.java.isAssignableFrom(CategoriesFragment.Type::class.java) &&
                        !Serializable::class.java.isAssignableFrom(CategoriesFragment.Type::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            CategoriesFragment.Type::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    savedStateHandle.get<CategoriesFragment.Type>("page_type")
                        ?: throw IllegalArgumentException(
                            "Argument \"page_type\" is marked as non-null but was passed a null value"
                        )
                } else {
                    CategoriesFragment.Type.WORD
                },
                if (savedStateHandle.contains("category")) {
                    // Unlike the Bundle path, where getInt returns 0 for a stored null, a null
                    // category here throws.
                    savedStateHandle.get<Int>("category")
                        ?: throw IllegalArgumentException(
                            "Argument \"category\" of type integer does not support null values"
                        )
                } else {
                    -1
                }
            )
        }
    }
}
