/*
 * Loads the items of one word list from a local repository on the IO dispatcher and exposes them
 * through read-only LiveData. List 1 is loaded as soon as the view model is created.
 */
package translate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.LocalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WordListViewModel(private val roomDBRepository: LocalRepository) : ViewModel() {

    private val wordsMutable = MutableLiveData<List<WordItem>>()
    val words: LiveData<List<WordItem>> = wordsMutable

    private val pendingMutable = MutableLiveData<TranslationViewModel.TranslationResult?>()
    val pending: LiveData<TranslationViewModel.TranslationResult?> = pendingMutable

    private val countMutable = MutableLiveData<Int>()
    val count: LiveData<Int> = countMutable

    private val selectedMutable = MutableLiveData<String?>()
    val selected: LiveData<String?> = selectedMutable

    private val currentMutable = MutableLiveData<WordItem?>(null)

    init {
        launchRefresh(1)
    }

    private fun loadWords(listId: Int) {
        // postValue is needed because this runs off the main thread, where setValue throws. Quick
        // successive posts may deliver only the last list.
        wordsMutable.postValue(roomDBRepository.loadItems(listId))
    }

    /**
     * Each call starts its own job in viewModelScope, which is cancelled when the view model is
     * cleared.
     */
    fun launchRefresh(listId: Int): Job =
        viewModelScope.launch(Dispatchers.IO) {
            loadWords(listId)
        }
}
