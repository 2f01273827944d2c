// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android): no attribution server is reached;
// tracked events are logged and kept in memory, attribution and adid are answered from the config.
package com.adjust.sdk

import android.util.Log
import java.util.UUID

object Adjust {
    private var config: AdjustConfig? = null
    private var adid: String? = null
    private val events = mutableListOf<AdjustEvent>()

    /** Events tracked since start, oldest first. */
    @JvmStatic
    val trackedEvents: List<AdjustEvent> get() = synchronized(events) { events.toList() }

    @JvmStatic
    fun initSdk(config: AdjustConfig) {
        this.config = config
        // The adid is a random 32-character hex string made locally and kept across later initSdk
        // calls; the Adjust SDK gets it from its servers.
        if (adid == null) adid = UUID.randomUUID().toString().replace("-", "")
        Log.i("Adjust", "initSdk token=${config.appToken} environment=${config.environment}")
    }

    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        if (config == null) {
            Log.w("Adjust", "trackEvent before initSdk: ${event.eventToken}")
            return
        }
        synchronized(events) { events.add(event) }
        Log.i("Adjust", "trackEvent ${event.eventToken} revenue=${event.revenue} ${event.currency}")
    }

    @JvmStatic
    fun getAttribution(callback: (AdjustAttribution) -> Unit) {
        // This stub always reports the Organic tracker and network after initSdk, and never calls
        // back before it; the Adjust SDK reports what its servers attributed.
        config?.let { callback(AdjustAttribution(trackerName = "Organic", network = "Organic")) }
    }

    @JvmStatic
    fun getAdid(callback: (String) -> Unit) {
        adid?.let(callback)
    }
}

class AdjustConfig(val context: android.content.Context, val appToken: String, val environment: String) {
    var logLevel: LogLevel = LogLevel.INFO
        private set
    var fbAppId: String? = null
        private set

    fun setLogLevel(level: LogLevel) { logLevel = level }
    fun setFbAppId(id: String) { fbAppId = id }

    companion object {
        const val ENVIRONMENT_SANDBOX = "sandbox"
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}

class AdjustEvent(val eventToken: String) {
    var revenue: Double? = null
        private set
    var currency: String? = null
        private set

    fun setRevenue(revenue: Double, currency: String) {
        this.revenue = revenue
        this.currency = currency
    }
}

class AdjustAttribution(val trackerName: String?, val network: String?)

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS }
