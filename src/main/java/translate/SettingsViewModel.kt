package translate

import androidx.lifecycle.ViewModel

/** The speech screens' settings, shared through their activity. */
class SettingsViewModel : ViewModel()
