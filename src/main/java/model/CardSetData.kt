package model

/**
 * What the flash-cards screen plays: the project id sent to the word server, the languages of the
 * two card columns, the user's source and target languages, and how many pairs one game has.
 */
data class CardSetData(
    val id: String,
    val firstLanguage: String,
    val secondLanguage: String,
    val sourceLanguage: String,
    val targetLanguage: String,
    val pairCount: Int = 10,
)
