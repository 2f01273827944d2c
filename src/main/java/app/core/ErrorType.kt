package app.core

import lib.module.flashcards.FlashCardsStrings

/** Kinds of failed requests, each with the message shown for it. */
enum class ErrorType {
    HTTP, TIMEOUT, NETWORK, UNKNOWN;

    fun messageResId(): Int = when (this) {
        HTTP -> FlashCardsStrings.flash_cards_data_error
        else -> FlashCardsStrings.flash_cards_error_while_take_data
    }
}
