package callback

import model.FlashcardItem

/**
 * Offered by the Application: un-marks a learned word that the user took out of a flash-card set.
 */
interface WordSelectionCallback {
    fun markLearnedKeyword(wordModel: FlashcardItem, targetLang: String, sourceLang: String)
}
