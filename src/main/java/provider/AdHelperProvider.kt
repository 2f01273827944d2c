package provider

import app.ads.AdFactory
import app.ads.AdFactoryLoader

/** Hands the screens the ad network's factory. */
object AdHelperProvider {
    fun factory(): AdFactory = AdFactoryLoader.getInstance()
}
