/*
 * Adds ad revenue to a stored running total and fires one-time event tokens once that total
 * reaches thresholds read from remote config. The thresholds load asynchronously at construction.
 * recordRevenue stores the new total, then dispatches every threshold at or below it whose token
 * is not yet recorded as sent.
 */
package app.adjust

import android.content.Context
import androidx.core.content.edit
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig

class RevenueTracker(context: Context) {

    private val storage = RevenueStorage(context.applicationContext)
    /**
     * Stays empty until the fetch completes; revenue recorded earlier still counts, and its
     * thresholds fire on the first call after loading.
     */
    private var cumulativeCpms = listOf<Pair<Float, String>>()

    init {
        // Runs on completion whether or not the fetch succeeded, reading whatever values are
        // active.
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener {
            cumulativeCpms = Firebase.remoteConfig.readCpmEntries("cumulative_cpm_")
        }
    }

    val cumulativeRevenue: Float
        get() = storage.cumulativeRevenue

    private fun dispatchUnsent(events: (String, Float) -> Unit) {
        val cumulative = storage.cumulativeRevenue
        // Example: a total of 1.2 with entries (0.5,"a"), (1.0,"b") and (2.0,"c"), where "a" is
        // already sent, dispatches only "b".
        val pending = cumulativeCpms.filter { it.first <= cumulative && storage.isUnsent(it.second) }
        pending.forEach { (_, eventToken) ->
            events(eventToken, cumulative)
            // Marked after the callback, so a callback that throws leaves the token unsent for the
            // next call.
            storage.markSent(eventToken)
        }
    }

    private fun FirebaseRemoteConfig.readCpmEntries(prefix: String): List<Pair<Float, String>> {
        return getKeysByPrefix(prefix).mapNotNull { key ->
            val value = key.parseCpm() ?: return@mapNotNull null
            val token = getString(key).takeIf { it.isNotBlank() } ?: return@mapNotNull null
            value to token
        }
    }

    private fun String.parseCpm(): Float? {
        val s = removePrefix("cumulative_cpm_")
        // A key starting with "0" gets a decimal point after each "0"
        val formatted = if (s.startsWith("0")) {
            s.replace("0", "0.")
        } else {
            s
        }
        // Example: "cumulative_cpm_05" becomes "0.5", which parses to 0.5, and "cumulative_cpm_2"
        // gives 2.0; readCpmEntries drops keys that don't parse.
        return formatted.toFloatOrNull()
    }

    fun recordRevenue(revenue: Double, events: (String, Float) -> Unit) {
        storage.addRevenue(revenue.toFloat())
        dispatchUnsent(events)
    }

    private class RevenueStorage(context: Context) {

        private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        val cumulativeRevenue: Float
            get() = prefs.getFloat(KEY_CUMULATIVE_REVENUE, 0f)

        fun markSent(cpm: String) {
            // Copies the stored set before adding, then writes the whole set back.
            val sent = prefs.getStringSet(KEY_SENT_REVENUE, emptySet())?.toMutableSet() ?: mutableSetOf()
            sent.add(cpm)
            prefs.edit { putStringSet(KEY_SENT_REVENUE, sent) }
        }

        fun isUnsent(cpm: String): Boolean =
            prefs.getStringSet(KEY_SENT_REVENUE, emptySet())?.contains(cpm) == false

        fun addRevenue(amount: Float) {
            val newTotal = cumulativeRevenue + amount
            prefs.edit { putFloat(KEY_CUMULATIVE_REVENUE, newTotal) }
        }

        companion object {
            private const val PREFS_NAME = "com.helper.ads.cumulative_pref"
            private const val KEY_CUMULATIVE_REVENUE = "cumulative_revenue"
            private const val KEY_SENT_REVENUE = "sent_revenue"
        }
    }
}
