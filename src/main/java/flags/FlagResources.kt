/*
 * Maps a country code to a flag drawable by exact, case-sensitive match. GB and UK give the same
 * flag, and any other code, including a lower-case one such as "fr", gives null.
 */
package flags

import quiz.resources.Drawables

/**
 * Flag drawables of the quiz module by upper-case country code.
 */
object FlagResources {
    fun getFlagResId(code: String): Int? = when (code) {
        "BR" -> Drawables.brazil
        "FR" -> Drawables.france
        "DE" -> Drawables.germany
        "IN" -> Drawables.india
        "PT" -> Drawables.portugal
        "RU" -> Drawables.russia
        "SA" -> Drawables.saudi_arabia
        "ES" -> Drawables.spain
        "GB", "UK" -> Drawables.uk
        "US" -> Drawables.usa
        else -> null
    }
}
