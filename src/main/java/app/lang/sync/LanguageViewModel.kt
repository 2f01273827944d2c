package app.lang.sync

import androidx.lifecycle.ViewModel
import app.lang.LanguagePreferences
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The native-language choice: the supported languages, the one picked so far, and its commit to the preferences. */
class LanguageViewModel(private val prefs: LanguagePreferences) : ViewModel() {
    val languages: List<Locale> = prefs.getSupportedLocales()

    private val selected = MutableStateFlow(prefs.nativeLocale)
    val selectedState: StateFlow<Locale?> = selected.asStateFlow()

    fun onLanguageSelected(locale: Locale?) {
        selected.value = locale
    }

    fun commitSelection() {
        selected.value?.let(prefs::setSelectedLocale)
    }
}
