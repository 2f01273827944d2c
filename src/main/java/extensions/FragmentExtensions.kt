package extensions

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.Fragment

/** Runs block with the fragment's context, only while the fragment is attached. */
fun Fragment.runWhenAttached(block: (Context) -> Unit) {
    val ctx = context
    if (isAdded && ctx != null) block(ctx)
}

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
