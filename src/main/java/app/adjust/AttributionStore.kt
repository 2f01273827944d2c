/*
 * Holds the single app-wide copy of the attribution and adid; both stay null until saved, and each
 * save replaces the earlier value.
 */
package app.adjust

import com.adjust.sdk.AdjustAttribution

/** Keeps the attribution and adid that the attribution SDK reported. */
class AttributionStore private constructor() {
    var attribution: AdjustAttribution? = null
        private set
    var adid: String? = null
        private set

    fun saveAttribution(attribution: AdjustAttribution) {
        this.attribution = attribution
    }

    fun saveAdid(adid: String) {
        this.adid = adid
    }

    companion object {
        private val instance = AttributionStore()

        fun get(): AttributionStore = instance
    }
}
