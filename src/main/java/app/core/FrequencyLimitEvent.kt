package app.core

import androidx.core.os.bundleOf
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/** One interstitial request under a frequency limit, as an analytics event. */
class FrequencyLimitEvent(
    private val placement: String?,
    private val limit: Long,
    private val count: Int,
    private val status: String?,
) {
    fun send() {
        Firebase.analytics.logEvent(
            "frequency_limit",
            bundleOf("placement" to placement, "limit" to limit, "count" to count, "status" to status)
        )
    }
}
