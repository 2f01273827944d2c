package util

import androidx.lifecycle.ViewModel

/** The role-play screen's voice settings. */
class VoiceSettingsViewModel : ViewModel()
