package util

import androidx.lifecycle.ViewModel

/** A view model with no state of its own, kept in the component's view-model map. */
class UtilityViewModel : ViewModel()
