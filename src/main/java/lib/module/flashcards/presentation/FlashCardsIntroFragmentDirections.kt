/*
 * Provides the intro screen's single navigation action, to the game screen, as argument-free
 * ActionOnlyNavDirections built from a FlashCardsIds action id.
 */
package lib.module.flashcards.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import lib.module.flashcards.FlashCardsIds

abstract class FlashCardsIntroFragmentDirections {
  companion object {
    public fun toGame(): NavDirections =
        ActionOnlyNavDirections(FlashCardsIds.flash_cards_action_flash_cards_flashcardsintrofragment_to_flash_cards_flashcardsgamefragment)
  }
}
