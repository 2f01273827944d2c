package util

/** Whether the onboarding interstitial has finished preloading in this process. */
class AdLoadState private constructor() {
    @Volatile
    var isLoaded: Boolean = false
        private set

    fun setLoaded(loaded: Boolean) {
        isLoaded = loaded
    }

    companion object {
        private val sharedInstance by lazy { AdLoadState() }

        @JvmStatic
        fun getInstance(): AdLoadState = sharedInstance
    }
}
