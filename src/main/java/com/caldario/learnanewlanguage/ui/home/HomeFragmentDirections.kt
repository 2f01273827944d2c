/*
 * Builds the navigation requests that leave the home screen. Each companion factory returns a
 * NavDirections that pairs an action id with an argument Bundle. A NavController can navigate with
 * that object directly. The settings action carries no arguments, while the two private data
 * classes pack a page type, and in one case a category number, into the Bundle under fixed keys.
 */
package com.caldario.learnanewlanguage.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import app.res.IdResources
import com.caldario.learnanewlanguage.ui.category.CategoriesFragment.Type
import java.io.Serializable

/**
 * The constructor is private, so callers reach these directions only through the companion
 * factories.
 */
class HomeFragmentDirections private constructor() {
    private data class ActionHomeFragmentToCategoryListFragment(val pageType: Type) : NavDirections {
        override val actionId = IdResources.action_homeFragment_to_categoryListFragment

        @Suppress("CHECKCAST_TYPE_MISMATCH")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // How the page type is stored depends on how Type is declared. Parcelable is
                // checked first, then Serializable. If Type is neither, no "page_type" entry is
                // written and the Bundle stays empty.
                if (Parcelable::class.java.isAssignableFrom(Type::class.java)) {
                    result.putParcelable("page_type", this.pageType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Type::class.java)) {
                    result.putSerializable("page_type", this.pageType as Serializable)
                }
                return result
            }
    }

    /**
     * Uses the same page-type encoding as above and adds the category as a plain Int. It is
     * created by actionHomeToFastRepeat.
     */
    private data class ActionHomeFragmentToCategoriesFragment(val pageType: Type, val
            category: Int) : NavDirections {
        override val actionId = IdResources.action_homeFragment_to_categoriesFragment

        @Suppress("CHECKCAST_TYPE_MISMATCH")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Type::class.java)) {
                    result.putParcelable("page_type", this.pageType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Type::class.java)) {
                    result.putSerializable("page_type", this.pageType as Serializable)
                }
                result.putInt("category", this.category)
                return result
            }
    }

    companion object {
        fun actionHomeToSettings(): NavDirections =
                ActionOnlyNavDirections(IdResources.action_homeFragment_to_settingsFragment)

        fun actionHomeToCategories(pageType: Type): NavDirections =
                ActionHomeFragmentToCategoryListFragment(pageType)

        fun actionHomeToFastRepeat(pageType: Type, category: Int):
                NavDirections = ActionHomeFragmentToCategoriesFragment(pageType, category)
    }
}
