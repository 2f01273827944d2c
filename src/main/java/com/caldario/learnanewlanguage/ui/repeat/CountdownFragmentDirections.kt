/*
 * Builds the navigation step out of the countdown screen. toFastRepeating wraps a category id in a
 * private data class whose action id is the countdown-to-fast-repeating action.
 */
package com.caldario.learnanewlanguage.ui.repeat

import android.os.Bundle
import androidx.navigation.NavDirections
import com.caldario.learnanewlanguage.R

class CountdownFragmentDirections private constructor() {
    private data class ActionCountdownFragmentToFastRepeatingFragment(
        val categoryId: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_countdownFragment_to_fastRepeatingFragment

        /**
         * A new Bundle is built on every read and holds the id under "categoryId".
         */
        override val arguments: Bundle get() {
            var __result = Bundle()
            __result.putInt("categoryId", this.categoryId)
            return __result
        }
    }

    companion object {
        fun toFastRepeating(categoryId: Int): NavDirections =
                ActionCountdownFragmentToFastRepeatingFragment(categoryId)
    }
}
