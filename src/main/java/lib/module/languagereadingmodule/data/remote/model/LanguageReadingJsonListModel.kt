package lib.module.languagereadingmodule.data.remote.model

import androidx.annotation.Keep
import java.util.Locale

@Keep
data class LanguageReadingJsonListModel(
    var version: Int? = null,
    var url: String? = null,
    var languages: Map<String, String>? = null
) {
    // Looks up the url for the given language (device language by default), falling back to the default url.
    fun getUrl(language: String? = null): String {
        // A null language means the device language code, such as "en".
        val translationUrl = if (language == null) {
            Locale.getDefault().language
        } else {
            language
        }

        return if (languages != null) {
            // A language missing from the map falls back to url; a null url yields "".
            languages?.get(translationUrl) ?: url ?: ""
        } else {
            url ?: ""
        }
    }
}
