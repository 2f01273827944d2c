/*
 * Holds the optional colours and padding of a native ad, built only through its Builder. The
 * Builder's values start null and are copied into the style by build.
 */
package ads

/** Colours and spacing applied to a native ad view; null keeps the view's own. */
class NativeAdStyle private constructor(
    val titleTextColor: Int?,
    val bodyTextColor: Int?,
    val borderColor: Int?,
    val actionButtonColor: Int?,
    val backgroundColor: Int?,
    val padding: Int?,
) {
    class Builder {
        private var titleTextColor: Int? = null
        private var bodyTextColor: Int? = null
        private var borderColor: Int? = null
        private var actionButtonColor: Int? = null
        private var backgroundColor: Int? = null
        private var padding: Int? = null

        /**
         * A null colour is ignored and keeps any earlier value: titleTextColor(red) followed by
         * titleTextColor(null) still builds red.
         */
        fun titleTextColor(color: Int?) = apply { color?.let { titleTextColor = it } }
        fun bodyTextColor(color: Int?) = apply { color?.let { bodyTextColor = it } }
        fun borderColor(color: Int?) = apply { color?.let { borderColor = it } }
        fun actionButtonColor(color: Int?) = apply { color?.let { actionButtonColor = it } }
        /**
         * Sets the same field as actionButtonColor, so whichever call comes last wins.
         */
        fun setButtonColor(color: Int) = apply { actionButtonColor = color }
        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
        fun setPadding(padding: Int) = apply { this.padding = padding }

        fun build() = NativeAdStyle(titleTextColor, bodyTextColor, borderColor, actionButtonColor, backgroundColor, padding)
    }
}
