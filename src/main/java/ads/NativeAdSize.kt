package ads

import adapi.NativeSize

abstract class NativeAdSize(
    private val type: NativeAdSizeType
) : NativeSize {

    abstract fun getWidthFor(type: NativeAdSizeType): Int

    abstract fun getHeightFor(type: NativeAdSizeType): Int

    abstract fun getWidthOrNullFor(type: NativeAdSizeType): Int?

    abstract fun getMaxWidthFor(type: NativeAdSizeType): Int

    /**
     * Each getter resolves against the type fixed at construction, so subclasses only map a type
     * to its values.
     */
    final override fun getWidthOrNull(): Int? = getWidthOrNullFor(type)

    final override fun getMaxWidth(): Int = getMaxWidthFor(type)

    final override fun getWidth(): Int = getWidthFor(type)

    final override fun getHeight(): Int = getHeightFor(type)

    /**
     * Native Ad Size Type
     *
     * You can add more types here if you want to support more sizes.
     * @property NATIVE_BANNER to show native banner ads
     * @property NATIVE_BANNER_LARGE to show large native banner ads
     * @property NATIVE_LARGE to show native large ads
     */
    enum class NativeAdSizeType {
        NATIVE_BANNER,
        NATIVE_BANNER_LARGE,
        NATIVE_LARGE
    }
}
