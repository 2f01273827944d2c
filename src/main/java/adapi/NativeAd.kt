package adapi

import ads.AdType
import ads.NativeAdStyle
import android.app.Activity
import android.widget.LinearLayout

/** A native ad unit shown inside a container that the screen gives. */
interface NativeAd {
    fun getViewHeight(): Int

    fun getSize(): NativeSize

    fun show(
        activity: Activity,
        enable: () -> Unit,
        layout: LinearLayout?,
        onAdLoaded: (NativeAdStyle.Builder.() -> Unit)?
    )

    fun getAdType(): AdType

    fun isTargetMatch(target: NativeSize): Boolean
}
