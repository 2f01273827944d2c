package initialization

import app.ads.AdFactoryLoader

/** Sets up the ads library: the ad network loader, which is created once per process. */
class AdsInitializer private constructor() {
    fun init() {
        AdFactoryLoader.getLoader()
    }

    companion object {
        private val sharedInstance by lazy { AdsInitializer() }

        @JvmStatic
        fun instance(): AdsInitializer = sharedInstance
    }
}
