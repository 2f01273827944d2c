package com.helper.ads.library.core.utils

import ads.NativeAdSize
import android.app.Activity
import android.widget.LinearLayout

/** Native ads that module screens run as ad jobs, served by the ad host beneath them. */
object NativeAdUtils {
    val loader = Loader()

    class Loader internal constructor() {
        /**
         * A bottom banner in [container]: the job to launch it under and the block that loads it
         * for the screen's activity when [enableKey] is on.
         */
        fun launchBottomBanner(container: LinearLayout?, enableKey: String?): Pair<AdJob, (Activity) -> Unit> =
            AdJob("bottom_banner") to { activity ->
                AdManager.getInstance().host()
                    ?.showNativeAd(activity, container, NativeAdSize.NativeAdSizeType.NATIVE_BANNER, enableKey, null)
            }
    }
}
