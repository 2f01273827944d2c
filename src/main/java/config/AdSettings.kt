package config

/** App-wide ad settings: how many ads the first screen may show, and whether the second screen preloads its ads. */
class AdSettings private constructor() {
    @Volatile
    var firstScreenAdCount = 0
        private set

    @Volatile
    var loadSecondScreen = false
        private set

    fun update(firstScreenAdCount: Int, loadSecondScreen: Boolean) {
        this.firstScreenAdCount = firstScreenAdCount
        this.loadSecondScreen = loadSecondScreen
    }

    companion object {
        @JvmStatic
        val instance = AdSettings()
    }
}
