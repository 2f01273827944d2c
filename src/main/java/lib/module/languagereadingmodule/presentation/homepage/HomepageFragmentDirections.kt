/*
 * Builds the navigation actions that leave the homepage: the book action carries the book id under
 * the "book_id" key, and the learn action carries no arguments.
 */
package lib.module.languagereadingmodule.presentation.homepage

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources.LanguageReadingModuleIds

/**
 * The private constructor means it is used only through the companion's factory functions.
 */
class HomepageFragmentDirections private constructor() {
  companion object {
    public fun openBookAction(bookId: Long): NavDirections = OpenBookAction(bookId)

    public fun openLearnAction(): NavDirections =
        ActionOnlyNavDirections(LanguageReadingModuleIds.language_reading_module_action_language_reading_module_homepagefragment_to_language_reading_module_learnfragment)
  }

  private data class OpenBookAction(
    private val bookId: Long,
  ) : NavDirections {
    public override val actionId: Int =
        LanguageReadingModuleIds.language_reading_module_action_language_reading_module_homepagefragment_to_language_reading_module_bookfragment

    /**
     * Builds a new Bundle on every access, so callers never share an instance.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("book_id", bookId)
        return result
      }

    /**
     * Only the bookId appears in the output.
     */
    public override fun toString(): String =
        "LanguageReadingModuleActionLanguageReadingModuleHomepagefragmentToLanguageReadingModuleBookfragment(bookId=" + bookId + ")"
  }
}
