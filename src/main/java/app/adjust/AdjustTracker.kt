/*
 * Connects ad revenue and the event manager to the Adjust SDK. init must run first: it creates the
 * RevenueTracker that onImpression needs and starts AdjustEventManager with a callback that tracks
 * its events. It then configures and starts the SDK and stores the attribution and ad id the SDK
 * returns. onImpression tracks per-impression revenue directly and feeds it to the tracker, which
 * can hand back further events to track.
 */
package app.adjust

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log
import logging.AnalyticsLogger
import app.core.ClarityBridge
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel

object AdjustTracker {
    private var instance: AdjustEventManager? = null
    /**
     * Reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var cumulativeCpmManager: RevenueTracker

    fun onImpression(revenue: Double, adjustIdProd: String?, adjustIdDev: String?) {
        // Dividing by 1000 gives the value of one impression. For example, 12 becomes 0.012, which
        // is tracked for the prod id (12 ≥ 5) but not for the dev id (below 100); the thresholds
        // compare the undivided value.
        val doubleRevenue = revenue / 1000
        if (adjustIdProd != null && revenue >= 5)
            trackAdjustEvent(adjustIdProd, doubleRevenue)

        if (adjustIdDev != null && revenue >= 100)
            trackAdjustEvent(adjustIdDev, doubleRevenue)

        AnalyticsLogger.log("CUMULATIVE_CPM", "on impression $doubleRevenue")
        cumulativeCpmManager.recordRevenue(
            doubleRevenue
        ) { adjustId, totalRevenue ->
            AnalyticsLogger
                .log("CUMULATIVE_CPM", "adjustId= $adjustId, totalRevenue= $totalRevenue")
            // Tracks whatever event id and total the tracker passes back.
            trackAdjustEvent(adjustId, totalRevenue.toDouble())
        }
    }

    private fun getFacebookAppId(application: Application): String? {
        // GET_META_DATA is needed for metaData to be filled in.
        val state = application.packageManager.getApplicationInfo(
            application.packageName,
            PackageManager.GET_META_DATA
        )
        // Returns null when the manifest has no meta-data or no such key.
        return state.metaData?.getString("com.facebook.sdk.ApplicationId")
    }

    private fun onAttribution(adjustAttribution: AdjustAttribution) {
        AttributionStore.get().saveAttribution(adjustAttribution)
    }

    private fun onAdid(adid: String) {
        ClarityBridge.setAdjustAdId(adid)
        AttributionStore.get().saveAdid(adid)
    }

    private fun trackAdjustEvent(adjustEventId: String, revenue: Double?) {
        val adjustEvent = AdjustEvent(adjustEventId)
        if (revenue != null) {
            // Revenue is always reported in USD; a null revenue sends the event without any.
            adjustEvent.setRevenue(revenue, "USD")
        }

        Adjust.trackEvent(adjustEvent)
    }

    fun init(application: Application, appToken: String, mainActivityClass: Class<*>) {
        cumulativeCpmManager = RevenueTracker(application)
        instance = AdjustEventManager(
            application, cumulativeCpmManager,
            mainActivityClass
        ) { event, revenue ->
            Log.e("adjust_event", "event = $event, revenue = $revenue")
            trackAdjustEvent(event, revenue.toDouble())
        }

        val appEnvironment =
            if ((application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                AdjustConfig.ENVIRONMENT_SANDBOX
            } else {
                AdjustConfig.ENVIRONMENT_PRODUCTION
            }

        val config = AdjustConfig(application, appToken, appEnvironment)
        config.setLogLevel(LogLevel.VERBOSE)

        val fbAppId = getFacebookAppId(application)
        if (fbAppId != null) {
            config.setFbAppId(fbAppId)
        }

        Adjust.initSdk(config)

        // Both results are stored for later use, and the ad id is also passed to ClarityBridge.
        Adjust.getAttribution { it -> this.onAttribution(it) }
        Adjust.getAdid { adid -> this.onAdid(adid) }
    }
}
