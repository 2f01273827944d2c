/*
 * Defines the navigation actions that leave the category list: one to the categories screen
 * carrying a page type and a category number, and one to settings with no arguments. The keys
 * "page_type" and "category" are the ones CategoriesFragmentArgs reads back, so renaming them on
 * one side only makes the categories screen fall back to its defaults.
 */
package com.caldario.learnanewlanguage.ui.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.res.IdResources
import java.io.Serializable

class CategoryListFragmentDirections private constructor() {
    private data class ActionCategoryListFragmentToCategoriesFragment(
        val pageType: CategoriesFragment.Type = CategoriesFragment.Type.WORD,
        val category: Int = -1
    ) : NavDirections {
        override val actionId: Int = IdResources.action_categoryListFragment_to_categoriesFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The page type is stored as Parcelable when possible, otherwise as Serializable
                if (Parcelable::class.java.isAssignableFrom(CategoriesFragment.Type::class.java)) {
                    result.putParcelable("page_type", this.pageType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CategoriesFragment.Type::class.java)) {
                    result.putSerializable("page_type", this.pageType as Serializable)
                }
                // The category is always written, so the reader's missing-key fallback is never
                // taken on this path; a -1 passed here arrives as -1.
                result.putInt("category", this.category)
                return result
            }
    }

    companion object {
        public fun actionToCategoriesFragment(pageType: CategoriesFragment.Type,
                                              category: Int): NavDirections =
            ActionCategoryListFragmentToCategoriesFragment(pageType, category)

        public fun actionToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(IdResources.action_categoryListFragment_to_settingsFragment)
    }
}
