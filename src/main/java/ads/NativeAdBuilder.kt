package ads

import androidx.annotation.DrawableRes

/** App-wide look of native ad views: the drawable drawn around each ad. */
object NativeAdBuilder {
    @DrawableRes
    var borderResource: Int? = null
        private set

    fun setBorderResource(@DrawableRes res: Int) {
        borderResource = res
    }
}
