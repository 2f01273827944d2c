/*
 * Turns Remote Config entries into event tokens and passes each one to the callback, along with
 * revenue read from the RevenueTracker. Construction starts a config fetch and a one-shot watch
 * for the main activity. Once the fetch completes, onInitialized reads the running-time, home and
 * fullscreen events and wires each to its trigger. Running-time events fire after the process has
 * spent a set total time in the foreground, home events fire once both the config and the main
 * activity are ready, and fullscreen events fire as the shown-item count grows. PrefsStore keeps
 * the accumulated time and the sent sets, so one-time events are not sent again on later launches.
 */
package app.adjust

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.helper.ads.library.core.utils.CoreSharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.util.Date
import kotlin.math.max

class AdjustEventManager(
    application: Application,
    private val cpmManager: RevenueTracker,
    private val mainActivityClass: Class<*>,
    private val callback: (String, Float) -> Unit
) {
    private val prefs = PrefsStore(application)
    /**
     * Set only by the lifecycle callback; sendPendingHomeEvents does nothing until it is true.
     */
    private var homeActivityCreated = false
    /**
     * Null until onInitialized reads it, and stays null when the config value is blank.
     */
    private var firstHomeEvent: String? = null
    private var homeShowedEvent: String? = null
    private val remoteConfig get() = Firebase.remoteConfig

    init {
        // Taken before the fetch, so the wait for the config is later added to the total running
        // time.
        val date = Date()
        CoreSharedPreferences.tryInit(application)
        // The listener runs on success or failure, and onInitialized ignores the task, so a failed
        // fetch still proceeds with whatever values are currently active.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            onInitialized(date, it)
        }

        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Only a fresh creation of the main activity counts, not a recreation with saved
                // state. After the first match the callbacks are removed, so later home launches
                // in the same process are not seen here.
                if (activity.javaClass == mainActivityClass && savedInstanceState == null) {
                    homeActivityCreated = true
                    // Sends nothing if the config has not finished yet; onInitialized sends in
                    // that case.
                    sendPendingHomeEvents()
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                }
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    private fun onInitialized(date: Date, task: Task<*>) {
        val adjustEvents = collectAdjustEvents()
        scheduleDelayedEvents(date, adjustEvents)

        // The fields must be set before sendPendingHomeEvents, which returns early until the main
        // activity has been created, so whichever of the two paths comes second does the sending.
        firstHomeEvent = readFirstHomeEvent()
        homeShowedEvent = readHomeShowedEvent()
        sendPendingHomeEvents()

        registerFullscreenEvents()
    }

    // Keys carry the required running time in seconds after the prefix; values are event tokens.
    private fun collectAdjustEvents(): List<Pair<Long, String>> {
        val keyPrefix = "adjust_event_art_"
        return remoteConfig.getKeysByPrefix(keyPrefix).mapNotNull {
            // For example, key adjust_event_art_90 gives 90000 ms; a suffix that is not a whole
            // number drops the key.
            val time = it.substring(keyPrefix.length).toLongOrNull()
            if (time != null) Pair(time * 1000, remoteConfig.getString(it)) else null
        }
    }

    private fun readFirstHomeEvent(): String? {
        return remoteConfig.getString("adjust_event_home_first").takeIf { it.isNotBlank() }
    }

    private fun readHomeShowedEvent(): String? {
        return remoteConfig.getString("adjust_event_showed_home").takeIf { it.isNotBlank() }
    }

    private fun sendRunningTimeEvent(event: String) {
        // The token is marked only after the callback, and it is checked against the stored set,
        // so each token is reported once across launches.
        if (prefs.isRunningTimeEventUnsent(event)) {
            callback(event, cpmManager.cumulativeRevenue)
            prefs.markRunningTimeEventSent(event)
        }
    }

    private fun sendPendingHomeEvents() {
        if (!homeActivityCreated) {
            return
        }

        // If the config has no first-home token, the flag stays unset, so the event can still go
        // out on a later launch.
        if (prefs.isHomeFirstUnsent()) {
            val event = firstHomeEvent
            if (event != null) {
                callback(event, cpmManager.cumulativeRevenue)
                prefs.markHomeFirstSent()
            }
        }

        val showedHomeEvent = homeShowedEvent
        if (showedHomeEvent != null) {
            val revenue = cpmManager.cumulativeRevenue
            // Reports only the revenue gained since the last report: with a cumulative 0.8 and a
            // stored 0.5 it sends 0.3, then stores 0.8.
            callback(showedHomeEvent, revenue - prefs.lastHomeRevenue)
            prefs.lastHomeRevenue = revenue
        }
    }

    private fun scheduleDelayedEvents(date: Date, adjustEvents: List<Pair<Long, String>>) {
        // Counts the time spent waiting for the config as running time.
        prefs.addRunningTime(Date().time - date.time)
        var date = Date()
        observeLifecycle(
            ProcessLifecycleOwner.get(), { scope ->
                date = Date()
                val totalTime = prefs.totalRunningTime

                // Thresholds already reached go out at once; sendRunningTimeEvent skips any that
                // were already sent.
                adjustEvents.filter { it.first <= totalTime }.forEach {
                    sendRunningTimeEvent(it.second)
                }

                adjustEvents.filter { it.first > totalTime }.forEach {
                    // Waits only the remaining time: a threshold of 60000 with 40000 already
                    // counted waits 20000 ms. Leaving the foreground cancels the wait, and the
                    // next start recomputes it from the updated total.
                    val avail = max(0L, it.first - totalTime)
                    it.asyncUntil(
                        scope,
                        avail,
                        it.second,
                        it.second
                    ).invokeOnCompletion { throwable ->
                        val state = if (throwable == null) "completed " else "canceled  "
                        Log.e("adjust_event", "$state${it.second}")
                    }
                }
            }, {
                // Adds this foreground span to the stored total when the process stops.
                val runningTime = Date().time - date.time
                prefs.addRunningTime(runningTime)
            }
        )
    }

    private fun observeLifecycle(
        owner: LifecycleOwner,
        block: (CoroutineScope) -> Unit,
        finish: () -> Unit
    ) {
        // Children run in the lifecycleScope context under this SupervisorJob, so one failing
        // child does not cancel the others. cancelChildren, rather than cancel, leaves the job
        // usable for the next start.
        val job = SupervisorJob()
        // If the process is already started, adding the observer delivers onStart right away.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                block(owner.lifecycleScope + job)
            }

            override fun onStop(owner: LifecycleOwner) {
                job.cancelChildren()
                finish()
            }
        })
    }

    private fun registerFullscreenEvents() {
        // A token's position in the comma list is the item count that triggers it. Blank entries
        // are dropped but keep their index, so "a,,b" yields (0,a) and (2,b).
        val fullscreenShowEvents = remoteConfig.getString("adjust_fullscreen_show_event")
            .split(",")
            .mapIndexed { index, s -> Pair(index, s) }
            .filter { it.second.isNotBlank() }

        if (fullscreenShowEvents.isEmpty()) {
            return
        }

        // Each call sends every not-yet-sent token whose position is at or below the count passed
        // in.
        CoreSharedPreferences.addFullscreenItemShowListener { itemCount ->
            fullscreenShowEvents.filter { it.first <= itemCount }.forEach {
                if (prefs.isFullscreenEventUnsent(it.second)) {
                    callback(it.second, cpmManager.cumulativeRevenue)
                    prefs.markFullscreenEventSent(it.second)
                }
            }
        }
    }

    /**
     * The receiver pair is used only in the log line; the delay and the event come from the
     * arguments.
     */
    private fun Pair<Long, String>.asyncUntil(
        scope: CoroutineScope,
        timeInMilis: Long,
        event: String,
        log: String
    ) =
        scope.launch {
            Log.e("adjust_event", "waiting for $log, ${first} => $timeInMilis")
            delay(timeInMilis)
            sendRunningTimeEvent(event)
        }

    private class PrefsStore(context: Context) {
        private val pref =
            context.getSharedPreferences("com.helper.ads.adjust_event_manager", Context.MODE_PRIVATE)

        fun addRunningTime(time: Long) {
            // Adds to the stored total rather than replacing it, so time accumulates across
            // launches.
            val newTime = totalRunningTime + time
            pref.edit { putLong("total_running_time", newTime) }
        }

        fun markFullscreenEventSent(event: String) {
            val sentEvents = pref.getStringSet("sent_fullscreen_show_events", emptySet()) ?: emptySet()
            if (!sentEvents.contains(event)) {
                // Builds a new set with plus instead of changing the set returned by getStringSet.
                pref.edit { putStringSet("sent_fullscreen_show_events", sentEvents + event) }
            }
        }

        fun markRunningTimeEventSent(event: String) {
            val sentEvents = pref.getStringSet("sent_running_time_events", emptySet()) ?: emptySet()
            if (!sentEvents.contains(event)) {
                pref.edit { putStringSet("sent_running_time_events", sentEvents + event) }
            }
        }

        fun isRunningTimeEventUnsent(event: String): Boolean {
            val eventsSet = pref.getStringSet("sent_running_time_events", emptySet()) ?: emptySet()
            return !eventsSet.contains(event)
        }

        fun isFullscreenEventUnsent(event: String): Boolean {
            val eventsSet = pref.getStringSet("sent_fullscreen_show_events", emptySet()) ?: emptySet()
            return !eventsSet.contains(event)
        }

        fun isHomeFirstUnsent(): Boolean {
            return !pref.getBoolean("sent_home_first", false)
        }

        fun markHomeFirstSent() {
            pref.edit { putBoolean("sent_home_first", true) }
        }

        val totalRunningTime: Long
            get() = pref.getLong("total_running_time", 0)

        /**
         * Defaults to 0, so the first showed-home report sends the full cumulative revenue.
         */
        var lastHomeRevenue: Float
            get() = pref.getFloat("last_home_revenue", 0f)
            set(revenue) {
                pref.edit { putFloat("last_home_revenue", revenue) }
            }
    }
}
