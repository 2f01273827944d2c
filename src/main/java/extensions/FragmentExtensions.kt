package extensions

import android.content.Context
import androidx.fragment.app.Fragment

/** Runs [block] with the fragment's context while it is attached; does nothing otherwise. */
fun Fragment.runWithContext(block: (Context) -> Unit) {
    context?.let(block)
}
