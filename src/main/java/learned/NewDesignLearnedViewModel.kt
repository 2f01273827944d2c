/*
 * Does the same as LearnedFragmentViewModel: a locale-filtered keyword StateFlow plus learn-status
 * updates. It reads its category from NewDesignLearnedFragmentArgs.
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

class NewDesignLearnedViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val db: AllLangDatabase,
    pref: LanguagePreferences
): BaseViewModel() {
    /**
     * Being lazy, the handle is first read while keywordsFlow is built during construction, and
     * only if getLocale is non-null. A stored null categoryId throws at that point.
     */
    private val args by lazy { NewDesignLearnedFragmentArgs.fromSavedStateHandle(savedStateHandle) }

    /**
     * A null locale leaves this null. A missing categoryId reaches the DAO as -1.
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
        // Launched in viewModelScope, so the caller receives no result or error.
        viewModelScope.launch {
            db.allWordDao().updateLearnStatus(keyword.id, learned, fastLearning)
        }
    }
}
