/*
 * Pairs a flashcard item from the first language with the item at the same index from the second.
 */
package lib.module.flashcards

import model.FlashcardItem

data class WordPair(val source: FlashcardItem, val target: FlashcardItem)
