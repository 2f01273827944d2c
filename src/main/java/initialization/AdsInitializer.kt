package initialization

import app.ads.AdFactoryLoader

/** Sets up the ads library once per process: the ad network loader is created on the first [init]. */
class AdsInitializer private constructor() {
    private var initialized = false

    fun init() {
        if (initialized) return
        initialized = true
        AdFactoryLoader.getLoader()
    }

    companion object {
        private val sharedInstance by lazy { AdsInitializer() }

        @JvmStatic
        fun instance(): AdsInitializer = sharedInstance
    }
}
