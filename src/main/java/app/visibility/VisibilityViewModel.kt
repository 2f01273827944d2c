package app.visibility

import androidx.lifecycle.ViewModel

/** Per-activity visibility state that outlives configuration changes. */
class VisibilityViewModel : ViewModel() {
    /** Set once a navigation destination listener drives this activity's banner. */
    var isHandled: Boolean = false

    /** Whether the activity had ads attached, read on its first resume. */
    var adJobsActive: Boolean? = null
}
