package app.wordlist

import model.FlashcardItem

/** Taps on a row of the all-words list: the row's sound icon, or its remove cross. */
interface WordItemClickListener {
    fun onItemClick(wordItem: FlashcardItem)
    fun onCrossClick(wordItem: FlashcardItem)
}
