package ads

import adapi.NativeSize
import android.view.View

/** Makes the view that a native ad of one size is bound into. */
interface NativeAdBinder {
    fun size(): NativeAdSize

    fun createView(): View

    fun matches(target: NativeSize): Boolean
}
