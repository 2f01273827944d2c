/*
 * A closed set of four card backgrounds, each pairing a private integer type id with a public
 * drawable resource for the card.
 */
package lib.module.flashcards

sealed class CardBackground(private val typeId: Int, val backgroundRes: Int) {
    object DarkBackground : CardBackground(0, FlashCardsDrawables.flash_cards_bg_dark)
    object PurpleBackground : CardBackground(1, FlashCardsDrawables.flash_cards_bg_purple)
    object GreenBackground : CardBackground(2, FlashCardsDrawables.flash_cards_bg_green)
    object RedBackground : CardBackground(3, FlashCardsDrawables.flash_cards_bg_red)
}
