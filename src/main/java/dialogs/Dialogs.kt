package dialogs

import android.content.Context
import androidx.fragment.app.Fragment

/** Builds and shows a dialog with the fragment's context, only while the fragment is attached. */
fun Fragment.showDialog(show: (Context) -> Unit) {
    val ctx = context
    if (isAdded && ctx != null) show(ctx)
}
