package ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.core.isActivityAlive

/**
 * Loads one native ad unit and shows it inside the container that the screen gives. The container
 * is filled only once an ad has loaded; [show]'s enable runs then.
 */
abstract class BaseAdController(protected val adUnitId: String) {

    protected abstract fun loadNative(activity: Activity, onLoaded: (Any) -> Unit, onFail: (Int, String) -> Unit)

    /** Binds the loaded ad into its view with the style and returns that view. */
    protected abstract fun render(ad: Any, style: NativeAdStyle): View

    open fun show(
        activity: Activity,
        enable: () -> Unit,
        layout: LinearLayout?,
        onAdLoaded: (NativeAdStyle.Builder.() -> Unit)?
    ) {
        if (layout == null) return
        loadNative(activity, { ad ->
            if (!activity.isActivityAlive()) return@loadNative
            val style = NativeAdStyle.Builder().apply { onAdLoaded?.invoke(this) }.build()
            val view = render(ad, style)
            (view.parent as? ViewGroup)?.removeView(view)
            layout.removeAllViews()
            layout.addView(view)
            enable()
        }, { code, message ->
            Log.w("NativeAd", "load failed for $adUnitId: $code $message")
        })
    }
}
