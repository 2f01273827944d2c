/*
 * Builds the list of ML Kit translation languages, sorted by their display name and numbered by
 * position.
 */
package app.language

import app.language2.LanguageModel
import com.google.mlkit.nl.translate.TranslateLanguage
import java.util.Locale

object LanguageList {
    /**
     * Computed once on first access and then reused, while each direct call to getLanguages builds
     * a new list.
     */
    @get:JvmName("languages") val languages: List<LanguageModel> by lazy { getLanguages() }

    private object LanguageComparator : Comparator<String> {
        override fun compare(a: String, b: String): Int {
            // Display names come from the default locale, so the order, and with it every id, can
            // change with the device language.
            return Locale.forLanguageTag(a).displayLanguage.compareTo(Locale.forLanguageTag(b).displayLanguage)
        }
    }

    fun getLanguages(): MutableList<LanguageModel> {
        val iso639List = TranslateLanguage.getAllLanguages()
        val sortedList = iso639List.sortedWith(LanguageComparator)

        val result = mutableListOf<LanguageModel>()
        sortedList.forEachIndexed { index, iso639 ->
            result.add(
                LanguageModel(
                    id = index,
                    name = Locale.forLanguageTag(iso639).displayLanguage,
                    code = iso639
                )
            )
        }

        return result
    }
}
