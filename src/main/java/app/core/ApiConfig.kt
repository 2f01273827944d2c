package app.core

/** Base URL of the content API: the setting `content.base.url` (a system property), pointed at the content server. */
object ApiConfig {
    const val BASE_URL_PROPERTY = "content.base.url"

    @JvmStatic
    fun getBaseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: "http://localhost/"

    @JvmStatic
    fun baseUrl(): String = getBaseUrl()
}
