/*
 * Builds the navigation action from the book screen to the translation screen, carrying the chosen
 * book id; the constructor is private, so callers get a NavDirections only through the companion
 * factory.
 */
package lib.module.languagereadingmodule.presentation.book

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources.LanguageReadingModuleIds

class BookFragmentDirections private constructor() {
    private data class ActionBookToTranslation(
        val bookId: Long
    ) : NavDirections {
        override val actionId: Int get() =
            LanguageReadingModuleIds.language_reading_module_action_language_reading_module_bookfragment_to_language_reading_module_translationfragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("book_id", this.bookId)
            return result
        }

        override fun toString(): String =
            "LanguageReadingModuleActionLanguageReadingModuleBookfragmentToLanguageReadingModuleTranslationfragment(bookId=" +
                bookId + ")"
    }

    companion object {
        /**
         * With no argument the id is -1L, so the bundle still carries a book_id long.
         */
        fun actionBookToTranslation(bookId: Long = -1L): NavDirections =
            ActionBookToTranslation(bookId)
    }
}
