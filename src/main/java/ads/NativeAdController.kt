/*
 * Connects a base ad controller to a NativeAdBinder. Size, height, target matching and the ad view
 * all come from the binder, and show() adds color styling before the caller's style block.
 */
package ads

import adapi.NativeAd
import adapi.NativeSize
import android.app.Activity
import android.widget.LinearLayout
import app.core.AndroidUtils

abstract class NativeAdController(
    adUnit: String,
    private val binder: NativeAdBinder
) : BaseAdController(adUnit), NativeAd {

    private val type = AdType.NATIVE
    /**
     * Read once from the binder's size when the controller is built.
     */
    private var viewHeight = binder.size().height

    override fun getViewHeight(): Int = viewHeight

    override fun getSize(): NativeSize = binder.size()

    override fun show(
        activity: Activity,
        enable: () -> Unit,
        layout: LinearLayout?,
        onAdLoaded: (NativeAdStyle.Builder.() -> Unit)?
    ) {
        super.show(activity, enable, layout) {
            // Each color is looked up by its key, and the caller's own builder block runs after
            // these four.
            titleTextColor(AndroidUtils.parseColorOrNull("native_title_text_color"))
            bodyTextColor(AndroidUtils.parseColorOrNull("native_body_text_color"))
            borderColor(AndroidUtils.parseColorOrNull("native_border_color"))
            actionButtonColor(AndroidUtils.parseColorOrNull("native_action_button_color"))
            onAdLoaded?.invoke(this)
        }
    }

    override fun getAdType() = type

    /**
     * The binder creates this view on first use only.
     */
    protected val view by lazy { binder.createView() }

    override fun isTargetMatch(target: NativeSize): Boolean = binder.matches(target)
}
