package com.helper.ads.library.core.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.Calendar

/**
 * The helper library's own preferences: app-open and fullscreen counters, the first-session flag,
 * rate state and the funnel background events kept for a later send.
 */
object CoreSharedPreferences {
    private const val PREFS_NAME = "com.helper.ads.core_pref"
    private const val KEY_APP_OPEN_COUNT = "APP_OPEN_COUNT"
    private const val KEY_FIRST_SESSION = "IS_FIRST_SESSION"
    private const val KEY_PURCHASE = "PURCHASE_IS_ACTIVE"
    private const val KEY_FULLSCREEN_COUNT = "FULLSCREEN_ITEM_SHOW_COUNT"
    private const val KEY_RATE_LAST_OPEN_DAY = "RATE_LAST_OPEN_DAY"
    private const val KEY_RATE_COUNT = "RATE_COUNT"
    private const val FUNNEL_PREFIX = "FUNNEL_GB_"

    var pref: SharedPreferences? = null
        private set

    /** The first-session flag as it stood when the splash started this process. */
    private var firstSessionAtStart: Boolean? = null

    private val fullscreenListeners = mutableListOf<(Int) -> Unit>()

    fun tryInit(context: Context) {
        if (pref == null) {
            pref = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        }
    }

    /** Set only by a purchase, which this app has no path to. */
    val purchaseIsActive: Boolean
        get() = pref?.getBoolean(KEY_PURCHASE, false) == true

    fun incrementAppOpenCount() {
        pref?.run { edit { putInt(KEY_APP_OPEN_COUNT, getInt(KEY_APP_OPEN_COUNT, 0) + 1) } }
    }

    fun updateFirstSessionInSplash() {
        firstSessionAtStart = pref?.getBoolean(KEY_FIRST_SESSION, true) ?: true
    }

    fun updateFirstSessionShowMain() {
        pref?.edit { putBoolean(KEY_FIRST_SESSION, false) }
    }

    /** True through the whole first run, even after the main screen has stored false for the next. */
    fun getIsFirstSession(): Boolean =
        firstSessionAtStart ?: (pref?.getBoolean(KEY_FIRST_SESSION, true) ?: true)

    fun incrementFullscreenItemShowCount() {
        val count = (pref?.getInt(KEY_FULLSCREEN_COUNT, 0) ?: 0) + 1
        pref?.edit { putInt(KEY_FULLSCREEN_COUNT, count) }
        fullscreenListeners.toList().forEach { it(count) }
    }

    /** [listener] gets the fullscreen show count after each show. */
    fun addFullscreenItemShowListener(listener: (Int) -> Unit) {
        fullscreenListeners.add(listener)
    }

    fun updateRateLastOpenDay() {
        pref?.edit { putInt(KEY_RATE_LAST_OPEN_DAY, Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) }
    }

    fun setRateCount(count: Int) {
        pref?.edit { putInt(KEY_RATE_COUNT, count) }
    }

    fun saveGoingBackgroundFunnelEvent(
        funnelType: FunnelTracker.FunnelType,
        event: FunnelTracker.FunnelEvent.GoingBackgroundEvent,
        time: Long,
        backgroundCount: Int,
    ) {
        val key = FUNNEL_PREFIX + funnelType.name
        pref?.edit {
            putBoolean(key, true)
            putBoolean("${key}_first_session", event.isFirstSession)
            putBoolean("${key}_showing_ad", event.isShowingAd)
            putLong("${key}_time", time)
            putInt("${key}_background_count", backgroundCount)
        }
    }

    /** The stored background event of a funnel that never came back, as its exit event. */
    fun getPastBackgroundFunnelEvent(funnelType: FunnelTracker.FunnelType): FunnelTracker.FunnelEvent? {
        val prefs = pref ?: return null
        val key = FUNNEL_PREFIX + funnelType.name
        if (!prefs.getBoolean(key, false)) return null
        return FunnelTracker.FunnelEvent.ExitEvent(
            isFirstSession = prefs.getBoolean("${key}_first_session", false),
            isShowingAd = prefs.getBoolean("${key}_showing_ad", false),
            totalTime = prefs.getLong("${key}_time", 0L),
            backgroundCount = prefs.getInt("${key}_background_count", 0),
        )
    }

    fun deleteGoingBackgroundFunnelEvent(funnelType: FunnelTracker.FunnelType) {
        val key = FUNNEL_PREFIX + funnelType.name
        pref?.edit {
            listOf("", "_first_session", "_showing_ad", "_time", "_background_count").forEach { remove(key + it) }
        }
    }
}
