package ads.resource.ids

import com.caldario.learnanewlanguage.R

/** Resource ids of the ad helper's own drawables. */
object AdsResIds {
    @JvmField
    val ads_border_ad_2 = R.drawable.ads_border_ad_2
}
