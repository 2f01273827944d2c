package app.ui2

import app.res.DrawableIds
import java.util.Locale

/** The flag drawable shown beside a language, by its language code; null for a language without one. */
object LanguageFlags {
    fun flagOf(locale: Locale): Int? = when (locale.language) {
        "en" -> DrawableIds.usa
        "es" -> DrawableIds.spain
        "fr" -> DrawableIds.france
        "de" -> DrawableIds.germany
        "it" -> DrawableIds.italy
        "pt" -> DrawableIds.portugal
        "ru" -> DrawableIds.russia
        "tr" -> DrawableIds.turkey
        "ar" -> DrawableIds.saudi_arabia
        "hi" -> DrawableIds.india
        "ja" -> DrawableIds.japan
        "ko" -> DrawableIds.south_korea
        "zh" -> DrawableIds.china
        else -> null
    }
}
