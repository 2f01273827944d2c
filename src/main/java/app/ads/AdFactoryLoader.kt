/*
 * Picks one ad network implementation at runtime by reflection and keeps it, with its matching
 * test-key object, in a lazily created singleton. Both public accessors run loadFactories while
 * their field is still null. It tries the ADMOST, ADMOB and APP_LOVIN class names in that order,
 * and stops at the first pair whose two classes both load and instantiate through a no-argument
 * constructor.
 */
package app.ads

class AdFactoryLoader private constructor() {

    private var adController: AdFactory? = null
    private var adTestKeys: AdTestKeys? = null

    private fun loadFactories() {
        val loader = AdFactoryLoader::class.java.classLoader
        loader?.run {
            // Lookup order matters: when several network modules are on the classpath, ADMOST
            // wins, then ADMOB, then APP_LOVIN.
            try {
                val adFactoryClass =
                    loadClass(AdNetwork.ADMOST.factoryClassName)
                val testKeysClass =
                    loadClass(AdNetwork.ADMOST.testKeyClassName)
                adController = adFactoryClass.getConstructor().newInstance() as AdFactory
                adTestKeys = testKeysClass.getConstructor().newInstance() as AdTestKeys
                return
            } catch (ex: Exception) { //DO NOTHING
            }

            // Reached only when the previous attempt threw, whether from a missing class, a
            // missing no-argument constructor or a failed cast.
            try {
                val adFactoryClass =
                    loadClass(AdNetwork.ADMOB.factoryClassName)
                val testKeysClass =
                    loadClass(AdNetwork.ADMOB.testKeyClassName)
                adController = adFactoryClass.getConstructor().newInstance() as AdFactory
                adTestKeys = testKeysClass.getConstructor().newInstance() as AdTestKeys
                return
            } catch (ex: Exception) { //DO NOTHING
            }

            try {
                val adFactoryClass =
                    loadClass(AdNetwork.APP_LOVIN.factoryClassName)
                val testKeysClass =
                    loadClass(AdNetwork.APP_LOVIN.testKeyClassName)
                adController = adFactoryClass.getConstructor().newInstance() as AdFactory
                adTestKeys = testKeysClass.getConstructor().newInstance() as AdTestKeys
                return
            } catch (ex: Exception) { //DO NOTHING
            }
        }
    }

    companion object {
        private var instance: AdFactoryLoader? = null

        fun getLoader(): AdFactoryLoader {
            // Creates the loader on first call with no locking; its fields start null and only
            // loadFactories fills them.
            return instance ?: AdFactoryLoader().apply { instance = this }
        }

        fun getTestKeys(): AdTestKeys {
            return getLoader().run {
                if (this.adTestKeys == null) {
                    loadFactories()
                }
                // Throws NullPointerException if no candidate network could be loaded.
                adTestKeys!!
            }
        }

        /**
         * Same result as getAdController.
         */
        fun getInstance(): AdFactory = getAdController()

        fun getAdController(): AdFactory {
            return getLoader().run {
                if (this.adController == null) {
                    loadFactories()
                }
                adController!!
            }
        }
    }

    /**
     * Pairs each network with the fully qualified names of its factory and test-key classes;
     * loadFactories, not this declaration order, sets the lookup order.
     */
    enum class AdNetwork(val factoryClassName: String, val testKeyClassName: String) {
        ADMOB("com.helper.ads.library.admob.AdMobAdFactory",
            "com.helper.ads.library.admob.AdMobTestKey"),
        ADMOST("com.helper.ads.library.admost.AdMostAdFactory",
            "com.helper.ads.library.admost.AdMostTestKey"),
        APP_LOVIN("com.library.libraryapplovin.AppLovinAdFactory",
            "com.library.libraryapplovin.AppLovinTestKeys")
    }
}
