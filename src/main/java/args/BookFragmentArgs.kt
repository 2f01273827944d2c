/*
 * Holds the book id that the book screen receives, read back from its navigation arguments bundle.
 */
package args

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookFragmentArgs(val bookId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookFragmentArgs {
            bundle.classLoader = BookFragmentArgs::class.java.classLoader
            // There is no default, so a bundle without book_id fails here with
            // IllegalArgumentException.
            require(bundle.containsKey("book_id")) { "Required argument \"book_id\" is missing and does not have an android:defaultValue" }
            return BookFragmentArgs(bundle.getLong("book_id"))
        }
    }
}
