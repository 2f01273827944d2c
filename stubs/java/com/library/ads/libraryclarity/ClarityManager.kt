// Stand-in for the session-recording library (Clarity), which the app reaches by reflection: it only keeps the
// attribution id that it is given.
package com.library.ads.libraryclarity

class ClarityManager {
    fun setAdjustAdId(adId: String) {
        lastAdjustAdId = adId
    }

    companion object {
        @JvmStatic
        var lastAdjustAdId: String? = null
            private set
    }
}
