package startup

import android.app.Activity

/** The post-consent start-up step of the splash; it runs once per process. */
class AppInitSequence private constructor() {
    var hasRun = false
        private set

    fun run(activity: Activity) {
        hasRun = true
    }

    companion object {
        private val sharedInstance by lazy { AppInitSequence() }

        @JvmStatic
        fun getInstance(): AppInitSequence = sharedInstance
    }
}
