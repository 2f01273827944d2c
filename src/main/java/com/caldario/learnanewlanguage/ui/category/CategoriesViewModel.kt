/*
 * Exposes the counts of one word category, selected by the navigation argument "category", as a
 * shared flow for the categories screen.
 */
package com.caldario.learnanewlanguage.ui.category

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.category.CategoryData
import app.lang.LanguagePreferences
import app.viewmodel.BaseViewModel
import com.caldario.learnanewlanguage.db.AllLangDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn

class CategoriesViewModel(
    private val savedStateHandle: SavedStateHandle,
    pref: LanguagePreferences,
    private val db: AllLangDatabase
) : BaseViewModel() {

    private val args by lazy { CategoriesFragmentArgs.fromSavedStateHandle(savedStateHandle) }

    /**
     * This is null when no locale is set, and then the screen gets no flow. Null rows are dropped
     * by mapNotNull. The upstream query runs only while a collector is subscribed. The category
     * number also fills the name field: category 3 gives "3".
     */
    val categoriesState: SharedFlow<CategoryData>? =
        pref.locale?.let { locale ->
            db.allWordDao().getWordCategory(
                locale.language,
                args.category
            ).flowOn(Dispatchers.IO)
                .mapNotNull { category -> category?.let { CategoryData(args.category, it.count, it.learnedCount, it.difficultCount, args.category.toString()) } }
                .shareIn(viewModelScope, SharingStarted.WhileSubscribed())
        }
}
