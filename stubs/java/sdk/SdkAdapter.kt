// Stand-in for the Unity Ads SDK's adapter to the ad network SDK, and its listener, as the SCAR adapter
// (com.unity3d.scar.adapter.common) calls them.
package sdk

import android.content.Context
import ads.AdFormat

interface SdkListener

interface SdkAdapter {
    fun initialize(context: Context, list: List<*>, listener: SdkListener)

    fun setConsent(context: Context, consent: Boolean, listener: SdkListener)

    fun loadBanner(context: Context, placementId: String, format: AdFormat, listener: SdkListener)
}
