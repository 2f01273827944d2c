/*
 * Ordered steps of a listening practice, each with a numeric stepId. Each step records whether its
 * tutorial was shown in the listening_practice_pref preferences under the key tutorial_<stepId>.
 */
package app.listening3

import android.content.Context
import androidx.core.content.edit

enum class PracticeStep(private val stepId: Int) {
    FILL_BLANK(0),
    FILL_BLANK_COMPLETED(1),
    RE_WRITE_PRE(2),
    RE_WRITE(3),
    RE_WRITE_WRITE(4),
    RE_WRITE_COMPLETED(5),
    SORT(6),
    COMPLETED(7);

    fun markTutorialShown(context: Context) {
        // The edit extension applies the change in the background.
        context.getSharedPreferences("listening_practice_pref", 0).edit {
            putBoolean(tutorialKey(), true)
        }
    }

    fun isTutorialShown(context: Context): Boolean {
        return context.getSharedPreferences("listening_practice_pref", 0)
            .getBoolean(tutorialKey(), false)
    }

    /**
     * For example, SORT gives tutorial_6.
     */
    private fun tutorialKey() = "tutorial_${stepId}"

    companion object
}
