package app.flashcards.ads

import androidx.fragment.app.FragmentActivity

/** Back handling of the summary screen: leaves it the way its close action does, through onDone. */
class AdHelper(private val activity: FragmentActivity, private val onDone: () -> Unit) {
    fun handleBackPressed() {
        if (!activity.isFinishing) onDone()
    }
}
