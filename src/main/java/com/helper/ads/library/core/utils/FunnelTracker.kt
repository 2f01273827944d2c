/*
 * Measures a user funnel (splash, tutorial or onboarding) and reports each step as a Firebase
 * Analytics event whose name joins the funnel label with a step suffix. attachToActivity ties one
 * tracker to two lifecycles. The activity's create and destroy restart the funnel and send its
 * completion. The process-wide start and stop track foreground time and trips to the background.
 * Each going-background event is also saved to CoreSharedPreferences and deleted when the app
 * returns, so one still stored at the next activity creation is reported then. Outside callers
 * report the ad request and ad ready steps, each measured from the funnel start.
 */
package com.helper.ads.library.core.utils

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import ads.FullscreenAdController
import app.analytics.analytics
import com.google.firebase.Firebase
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

/**
 * Its mutable state is changed from lifecycle callbacks, and only the background flag is atomic.
 */
class FunnelTracker(private val funnelType: FunnelType) {
    /**
     * Wall-clock start of the funnel in ms, set at construction and again by restartFunnel; the ad
     * steps measure from it.
     */
    private var startTime: Long = 0L
    /**
     * Counts returns to the foreground since the activity was created, and is reset in that
     * onCreate.
     */
    private var backgroundCount: Int = 0
    /**
     * Sum of foreground intervals in ms, with one added on each process stop; activity onCreate
     * resets backgroundCount but not this sum.
     */
    private var totalTime: Long = 0L
    /**
     * Set on process stop and cleared on start, so onStart can tell a return from background apart
     * from the first start.
     */
    private val inBackground = AtomicBoolean(false)
    /**
     * Time of the latest process onStart; stop and destroy measure the current foreground interval
     * from it.
     */
    private var lastStartTime = 0L

    init {
        startTime = Date().time
    }

    sealed class FunnelEvent(val isFirstSession: Boolean) {
        abstract val eventName: String

        /**
         * Holds the keys shared by events; subclasses merge it in after their own keys.
         */
        open fun toBundle(): Bundle =
            bundleOf(
                "is_first_session" to isFirstSession
            )

        companion object

        class StartEvent(isFirstSession: Boolean) : FunnelEvent(isFirstSession) {
            /**
             * Merges the base keys and then removes the flag, so the START event is sent with an
             * empty bundle.
             */
            override fun toBundle(): Bundle = bundleOf().also {
                it.putAll(super.toBundle())
                it.remove("is_first_session")
            }

            override val eventName: String
                get() = "_START"
        }

        // elapsed_time is capped at two minutes, elapsed_time2 carries the raw value
        class GoingBackgroundEvent(isFirstSession: Boolean, val isShowingAd: Boolean, private val elapsedTime: Long) : FunnelEvent(isFirstSession) {
            /**
             * For example, an elapsed time of 150_000 ms gives elapsed_time 120_000 and
             * elapsed_time2 150_000.
             */
            override fun toBundle(): Bundle = bundleOf(
                "is_showing_ad" to isShowingAd,
                "elapsed_time" to min(1_000L * 60 * 2, elapsedTime),
                "elapsed_time2" to elapsedTime
            ).also {
                it.putAll(super.toBundle())
            }

            override val eventName: String
                get() = "_GB"
        }

        class BackToForegroundEvent(isFirstSession: Boolean, private val isShowingAd: Boolean) : FunnelEvent(isFirstSession) {
            override fun toBundle(): Bundle = bundleOf(
                "is_showing_ad" to isShowingAd
            ).also {
                it.putAll(super.toBundle())
            }

            override val eventName: String
                get() = "_BTF"
        }

        class CompleteEvent(isFirstSession: Boolean, private val backgroundCount: Int, private val elapsedTime: Long) : FunnelEvent(isFirstSession) {
            override fun toBundle(): Bundle = bundleOf(
                "background_count" to backgroundCount,
                "elapsed_time" to min(1_000L * 60 * 2, elapsedTime),
                "elapsed_time2" to elapsedTime
            ).also {
                it.putAll(super.toBundle())
            }

            override val eventName: String
                get() = "_COMPLETE"
        }

        class AdRequestEvent(isFirstSession: Boolean, private val elapsedTime: Long) : FunnelEvent(isFirstSession) {
            override fun toBundle(): Bundle = bundleOf(
                "elapsed_time" to min(1_000L * 60 * 2, elapsedTime),
                "elapsed_time2" to elapsedTime
            ).also {
                it.putAll(super.toBundle())
            }

            override val eventName: String
                get() = "_AD_REQ"
        }

        class ReadyEvent(isFirstSession: Boolean, private val elapsedTime: Long) : FunnelEvent(isFirstSession) {
            override fun toBundle(): Bundle = bundleOf(
                "elapsed_time" to min(1_000L * 60 * 2, elapsedTime),
                "elapsed_time2" to elapsedTime
            ).also {
                it.putAll(super.toBundle())
            }

            override val eventName: String
                get() = "_AD_READY"
        }

        /**
         * total_time is capped at two minutes in the same way as elapsed_time, and total_time2
         * keeps the raw sum.
         */
        class ExitEvent(isFirstSession: Boolean, private val isShowingAd: Boolean, private val totalTime: Long, private val backgroundCount: Int) : FunnelEvent(isFirstSession) {
            override fun toBundle(): Bundle = bundleOf(
                "is_showing_ad" to isShowingAd,
                "total_time" to min(1_000L * 60 * 2, totalTime),
                "total_time2" to totalTime,
                "background_count" to backgroundCount
            ).also {
                it.putAll(super.toBundle())
            }

            override val eventName: String
                get() = "_EXIT"
        }
    }

    private fun sendCompleteEvent(elapsedTime: Long) {
        sendEvent(
            FunnelEvent.CompleteEvent(
                isFirstSession = isFirstSession,
                elapsedTime = elapsedTime,
                backgroundCount = backgroundCount
            )
        )
    }


    /**
     * The event is sent and then stored with the running totals, so it can still be reported at
     * the next activity creation if the app never comes back.
     */
    private fun sendGoingBackgroundEvent(elapsedTime: Long) {
        val event = FunnelEvent.GoingBackgroundEvent(
            isFirstSession = isFirstSession,
            isShowingAd = isShowingAd,
            elapsedTime = elapsedTime
        )
        sendEvent(event)
        CoreSharedPreferences.saveGoingBackgroundFunnelEvent(
            funnelType = funnelType,
            event = event,
            time = totalTime,
            backgroundCount = backgroundCount
        )
    }

    /**
     * Read anew each time an event is built, so every event carries the stored flag as it is at
     * that moment.
     */
    private val isFirstSession: Boolean
        get() = CoreSharedPreferences.getIsFirstSession()
    private val isShowingAd: Boolean
        get() = FullscreenAdController.isShowing

    /**
     * Deleting the stored event closes the background trip, so a later onCreate does not report it
     * again.
     */
    private fun sendBtfEvent() {
        sendEvent(FunnelEvent.BackToForegroundEvent(isFirstSession, isShowingAd))
        CoreSharedPreferences.deleteGoingBackgroundFunnelEvent(funnelType)
    }

    private fun sendEvent(event: FunnelEvent, extraBundle: Bundle? = null) {
        logFunnelEvent(event, funnelType, extraBundle)
    }

    /**
     * The name joins label and suffix, for example SPLASH with _GB gives FNNL_SPLASH_GB. toBundle
     * is called twice, so the logged bundle lacks the extras, which are merged only into the copy
     * that is sent.
     */
    private fun logFunnelEvent(event: FunnelEvent, funnelType: FunnelType, extraBundle: Bundle? = null) {
        val eventName = "${funnelType.label}${event.eventName}"
        Log.e("funnel_event", "$eventName => ${event.toBundle()}")
        val eventBundle = event.toBundle()
        if (extraBundle != null) {
            // putAll overwrites event keys that have the same name in the extras.
            eventBundle.putAll(extraBundle)
        }
        Firebase.analytics.logEvent(eventName, eventBundle)

    }

    /**
     * The new start time is the baseline for later ad request and ad ready times.
     */
    private fun restartFunnel() {
        startTime = Date().time
        sendEvent(FunnelEvent.StartEvent(isFirstSession))
    }

    /**
     * Reports ms since the funnel start, with optional caller extras merged into the event.
     */
    fun triggerTrackAdRequest(extra: Bundle? = null) {
        if (startTime == 0L) return
        val currentTime = Date().time
        sendEvent(FunnelEvent.AdRequestEvent(isFirstSession, currentTime - startTime), extra)
    }

    fun trackAdReady(extra: Bundle?) {
        if (startTime == 0L) return
        val currentTime = Date().time
        sendEvent(FunnelEvent.ReadyEvent(isFirstSession, currentTime - startTime), extra)
    }


    enum class FunnelType(val label: String) {
        SPLASH("FNNL_SPLASH"),
        TUTORIAL("FNNL_TUTORIAL"),
        ON_BOARDING("FNNL_ON_BOARDING");

        fun startTracker(ac: ComponentActivity): FunnelTracker {
            return FunnelTracker(this).attachToActivity(ac)
        }

    }

    /**
     * The activity observer is added before the process one. Lifecycle observers are brought up to
     * the owner's current state as they are added, so onCreate can run here, and onStart too if
     * the process is already started.
     */
    fun attachToActivity(ac: ComponentActivity): FunnelTracker {
        CoreSharedPreferences.tryInit(ac)
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // Only a start that follows a stop counts as a return from background and raises
                // the count.
                if (inBackground.get()) {
                    sendBtfEvent()
                    backgroundCount++
                }
                lastStartTime = Date().time
                inBackground.set(false)
            }

            override fun onStop(owner: LifecycleOwner) {
                // The time from the latest start to now is one foreground interval, which is added
                // to the total before the event records it.
                val elapsedTime = (Date().time - lastStartTime)
                totalTime += elapsedTime
                inBackground.set(true)
                sendGoingBackgroundEvent(elapsedTime)
            }
        }

        val processLifecycleObserver = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Each activity creation begins a new funnel with a zero count and sends START.
                backgroundCount = 0
                restartFunnel()
                // Report the events stored by an earlier session that went to background and did not return
                FunnelType.values().forEach {
                    val event = CoreSharedPreferences.getPastBackgroundFunnelEvent(it)
                    if (event != null) {
                        logFunnelEvent(event, it)
                    }
                    CoreSharedPreferences.deleteGoingBackgroundFunnelEvent(it)
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Adds the still-open interval since the last start to the accumulated total.
                val elapsedTime = totalTime + (Date().time - lastStartTime)
                sendCompleteEvent(elapsedTime)
                // Detaching from the process lifecycle stops this tracker from reporting later app
                // starts and stops.
                ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
                owner.lifecycle.removeObserver(this)
            }
        }

        ac.lifecycle.addObserver(processLifecycleObserver)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        return this
    }
}
