package core

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

/** Logs the revenue of each paid ad impression as an analytics event. */
class RevenueLogger private constructor() {
    fun log(value: Double) {
        Firebase.analytics.logEvent(EVENT) {
            param("value", value)
            param("currency", "USD")
        }
    }

    companion object {
        const val EVENT = "ad_revenue"

        @JvmStatic
        val instance = RevenueLogger()
    }
}
