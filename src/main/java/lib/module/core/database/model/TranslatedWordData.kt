package lib.module.core.database.model

/** A saved translation (`translated_table` of `word_database`); [translateType] is the list it belongs to. */
data class TranslatedWordData(
    val id: Int? = null,
    val textSource: String? = null,
    val textTarget: String? = null,
    val langSource: String? = null,
    val langTarget: String? = null,
    val translateType: Int? = null,
    val favorite: Boolean? = null,
    val thumb: ByteArray? = null,
)
