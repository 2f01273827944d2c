/*
 * Exposes the flash cards game screen's navigation actions as NavDirections, one factory per
 * target screen: the all-words list, the summary and the intro. Each wraps a FlashCardsIds action
 * id in ActionOnlyNavDirections, so no arguments travel with it.
 */
package lib.module.flashcards.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import lib.module.flashcards.FlashCardsIds

abstract class FlashCardsGameFragmentDirections {
  companion object {
    public fun toAllWords(): NavDirections =
        ActionOnlyNavDirections(FlashCardsIds.flash_cards_action_flash_cards_flashcardsgamefragment_to_flash_cards_flashcardsallwordsfragment)

    public fun toSummary(): NavDirections =
        ActionOnlyNavDirections(FlashCardsIds.flash_cards_action_flash_cards_flashcardsgamefragment_to_flash_cards_flashcardssummaryfragment)

    public fun toIntro(): NavDirections =
        ActionOnlyNavDirections(FlashCardsIds.flash_cards_action_flash_cards_flashcardsgamefragment_to_flash_cards_flashcardsintrofragment)
  }
}
