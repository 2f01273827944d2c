package translate

/** A saved translation as the word list shows it. */
typealias WordItem = lib.module.core.database.model.TranslatedWordData
