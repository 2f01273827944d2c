/*
 * One eagerly created instance forwards to the ad factory's debugger panel, using the context it
 * is given.
 */
package mediation

import android.content.Context
import app.ads.AdFactoryLoader

/** Opens the ad network's mediation debugger. */
class MediationHelper private constructor() {
    fun showMediationDebugger(context: Context) {
        AdFactoryLoader.getInstance().showDebuggerPanel(context)
    }

    companion object {
        /**
         * The instance is created with the companion, not lazily.
         */
        private val instance = MediationHelper()

        fun getInstance(): MediationHelper = instance
    }
}
