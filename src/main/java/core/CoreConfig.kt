package core

/** The helper library's start-up settings, given by the splash; null keeps the defaults. */
object CoreConfig {
    var settings: Map<String, Any>? = null
        private set

    fun init(settings: Map<String, Any>?) {
        this.settings = settings
    }
}
