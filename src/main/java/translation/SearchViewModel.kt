package translation

import androidx.lifecycle.ViewModel

/** The translation-language screen's state: the stored code it opened with and the code picked. */
class SearchViewModel : ViewModel() {
    var query: String? = null
    var selectedCode: String? = null
}
