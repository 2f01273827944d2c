/*
 * Exposes the words of one category in the user's language as a StateFlow for a detail screen. The
 * category id comes from the SavedStateHandle through CategoryDetailFragmentArgs, and the database
 * query runs on the IO dispatcher.
 */
package app.category2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.lang.LanguagePreferences
import app.viewmodel.BaseViewModel
import com.caldario.learnanewlanguage.db.AllLangDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class CategoryDetailViewModel @Inject constructor(
    private val savedStateHandle : SavedStateHandle,
    private val database: AllLangDatabase,
    pref: LanguagePreferences
) : BaseViewModel() {
    /**
     * Although lazy, this is first read while words is built during construction.
     */
    private val args : CategoryDetailFragmentArgs by lazy {
        createArgs()
    }
    /**
     * Null when the preference has no locale. Otherwise collection starts at once and holds an
     * empty list until the first result, keyed by the language code and the category id, which is
     * -1 when none was passed.
     */
    val words = pref.locale?. let { locale ->
        database.allWordDao().observeKeywords(
            locale.language,
            args.categoryId
        ).flowOn(
            Dispatchers.IO
        ).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList()
        )
    }

    private fun createArgs() : CategoryDetailFragmentArgs {
        return CategoryDetailFragmentArgs.fromSavedState(savedStateHandle)
    }
}
