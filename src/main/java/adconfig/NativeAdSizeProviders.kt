/*
 * Gives the fixed native slot sizes. Every type is at most 400 dp wide with no set width, so it
 * fills its container, and only the height differs by type.
 */
package adconfig

import ads.NativeAdSize
import ads.NativeAdSize.NativeAdSizeType

/** The standard native slot sizes in dp: full width, height by type. */
class StandardNativeAdSize(type: NativeAdSizeType) : NativeAdSize(type) {
    override fun getWidthFor(type: NativeAdSizeType): Int = getMaxWidthFor(type)

    override fun getHeightFor(type: NativeAdSizeType): Int = when (type) {
        NativeAdSizeType.NATIVE_BANNER -> 80
        NativeAdSizeType.NATIVE_BANNER_LARGE -> 150
        NativeAdSizeType.NATIVE_LARGE -> 300
    }

    override fun getWidthOrNullFor(type: NativeAdSizeType): Int? = null

    override fun getMaxWidthFor(type: NativeAdSizeType): Int = 400
}

object NativeAdSizeProviders {
    /**
     * Each provider returns a factory that makes a new size object on every call.
     */
    fun nativeBanner(): () -> NativeAdSize = { StandardNativeAdSize(NativeAdSizeType.NATIVE_BANNER) }

    fun nativeBannerLarge(): () -> NativeAdSize = { StandardNativeAdSize(NativeAdSizeType.NATIVE_BANNER_LARGE) }

    fun nativeLarge(): () -> NativeAdSize = { StandardNativeAdSize(NativeAdSizeType.NATIVE_LARGE) }
}
