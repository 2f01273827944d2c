/*
 * Navigation arguments for the translation screen: a book id read from the bundle's book_id key,
 * or -1 when that key is absent.
 */
package translation

import android.os.Bundle
import androidx.navigation.NavArgs

data class TranslationFragmentArgs(val bookId: Long = -1L) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TranslationFragmentArgs {
            bundle.classLoader = TranslationFragmentArgs::class.java.classLoader
            return TranslationFragmentArgs(bundle.getLong("book_id", -1L))
        }
    }
}
