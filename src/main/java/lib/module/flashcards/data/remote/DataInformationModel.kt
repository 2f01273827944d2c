/*
 * Holds remote configuration in which getUrl picks the URL for a language, falling back to
 * baseUrl, then to an empty string.
 */
package lib.module.flashcards.data.remote

import androidx.annotation.Keep
import java.util.Locale

@Keep
data class DataInformationModel(
    var version: Int? = null,
    var baseUrl: String? = null,
    var languages: Map<String, String>? = null
) {
    fun getUrl(language: String? = null): String {
        val code = language ?: Locale.getDefault().language

        return languages?.get(code) ?: baseUrl ?: ""
    }

}
