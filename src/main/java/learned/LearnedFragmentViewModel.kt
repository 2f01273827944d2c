/*
 * Exposes one category's keywords, in the current locale's language, as a StateFlow. It writes
 * learn-status changes back through the database DAO. The category is read lazily from the saved
 * navigation arguments.
 */
package learned

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import com.caldario.learnanewlanguage.db.AllLangDatabase
import com.caldario.learnanewlanguage.db.entity.EKeywordLearnStatus
import app.lang.LanguagePreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LearnedFragmentViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val db: AllLangDatabase,
    pref: LanguagePreferences
) : BaseViewModel() {
    private val args by lazy { LearnedFragmentArgs.fromSavedStateHandle(savedStateHandle) }

    /**
     * This is null when getLocale returns null. Otherwise it is an eagerly started StateFlow on
     * viewModelScope that begins as an empty list, with the DAO query running on Dispatchers.IO.
     */
    val keywordsFlow = pref.getLocale()?.let {
        db.allWordDao().observeKeywords(it.language, args.categoryId)
            .flowOn(Dispatchers.IO)
            .stateIn(
                this.viewModelScope,
                SharingStarted.Eagerly,
                listOf())
    }

    fun updateKeyword(keyword: EKeywordLearnStatus, learned : Boolean, fastLearning : Boolean){
        // The update runs as a coroutine in viewModelScope and returns nothing to the caller. Only
        // keyword.id is passed on.
        viewModelScope.launch {
            db.allWordDao().updateLearnStatus(keyword.id, learned, fastLearning)
        }
    }
}
