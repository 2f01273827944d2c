package ui.flashcards.model

import lib.module.flashcards.CardBackground

/**
 * One card on the match board: its text, the pair it belongs to, whether it is the target-language
 * side, its state, its row, and the card that takes its place once it is matched.
 */
class FlashcardItem(
    val text: String,
    val pairId: Int,
    val isEnglish: Boolean,
    var background: CardBackground = CardBackground.DarkBackground,
    var position: Int = 0,
    var nextItem: FlashcardItem? = null,
)
