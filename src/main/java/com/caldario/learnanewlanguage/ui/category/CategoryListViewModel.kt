/*
 * Keeps the category list for the current locale in a state flow that the list screen observes.
 * The list starts empty and is replaced each time the database query emits; when no locale is set
 * it stays empty.
 */
package com.caldario.learnanewlanguage.ui.category

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lang.LanguagePreferences
import com.caldario.learnanewlanguage.db.AllLangDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.vocab2.WordCategory as CategoryListLoader

class CategoryListViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val preferences: LanguagePreferences,
    private val database: AllLangDatabase,
    private val context: Context
) : ViewModel() {

    private val args by lazy { CategoryListFragmentArgs.fromSavedStateHandle(savedStateHandle) }

    private val mutableCategories = MutableStateFlow(listOf<CategoryListLoader>())
    val categories = mutableCategories.asStateFlow()

    init {
        // Collection runs in viewModelScope, so it stops when the view model is cleared;
        // collectLatest cancels handling of an older emission once a newer list arrives.
        preferences.locale?.let { locale ->
            viewModelScope.launch {
                database.allWordDao()
                    .getAllCategories(locale.language)
                    .collectLatest { data ->
                        mutableCategories.value = data
                    }
            }
        }
    }
}
