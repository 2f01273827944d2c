/*
 * Supplies the summary screen's two navigation actions, back to the game or to the intro, as
 * argument-free ActionOnlyNavDirections; the summary fragment's try-again and close paths use
 * them.
 */
package lib.module.flashcards.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import lib.module.flashcards.FlashCardsIds

abstract class FlashCardsSummaryFragmentDirections {
  companion object {
    public fun toGame(): NavDirections =
        ActionOnlyNavDirections(FlashCardsIds.flash_cards_action_flash_cards_flashcardssummaryfragment_to_flash_cards_flashcardsgamefragment)

    public fun toIntro(): NavDirections =
        ActionOnlyNavDirections(FlashCardsIds.flash_cards_action_flash_cards_flashcardssummaryfragment_to_flash_cards_flashcardsintrofragment)
  }
}
