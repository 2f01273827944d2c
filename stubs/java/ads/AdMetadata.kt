// Stand-in for the Unity Ads SDK's ad types that its SCAR adapter (com.unity3d.scar.adapter.common) uses:
// the ad format, a loaded ad and an ad's metadata.
package ads

import android.app.Activity

enum class AdFormat

interface LoadedAd {
    fun show(activity: Activity)
}

class AdMetadata(val placementId: String, val queryId: String)
