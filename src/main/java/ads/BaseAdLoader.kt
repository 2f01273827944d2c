/*
 * Turns a subclass's callback-based doLoad into a shared coroutine load and sends each state
 * change to a single listener, while logging analytics events. loadAd keeps a weak reference to
 * the application context and applies a retry backoff. Under a mutex it then either joins the
 * cached Deferred or starts a new one that resumes with Ready or Fail. Every state passes through
 * stateListener, which logs it, stores it in lastState and forwards it to the callback from
 * setCallback. A Ready result stays cached until reset, while a Fail clears the job and raises the
 * retry count.
 */
package ads

import adloader.AdLoader
import app.ads.AdFactory
import app.ads.AdFactoryLoader
import aderrors.AdErrorInfo
import aderrors.FrequencyCapError
import ad.state.AdState
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.helper.ads.library.core.utils.CoreSharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.AnalyticsLogger
import core.RevenueHooks
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.ContextThemeWrapper
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.coroutines.resume

abstract class BaseAdLoader(protected val adUnitId: String) : AdLoader {

    enum class AdEvent(val prefix: String) {
        LOADED("Ad_Loaded_"),
        DISPLAY("Ad_Display_"),
        ERROR("Ad_Error_")
    }

    protected val context: Context?
        get() = activityRef?.get()

    /**
     * Holds the application context, not the activity, and only weakly; it is set by the first
     * loadAd whose activity is alive, and again after the old context has been collected.
     */
    private var activityRef: WeakReference<Context>? = null
    private var retryCount: Int = 0
    /**
     * Starts at -1 so the first backoff check after a failure always passes.
     */
    private var backoffLevel: Int = -1
    /**
     * Shared by all loadAd calls; while it is non-null, callers await this Deferred instead of
     * starting another doLoad.
     */
    private var loadJob: Deferred<AdState>? = null
    var lastState: AdState? = null
        private set
    private var loadCallback: ((AdState) -> Unit)? = null

    private val loadMutex = Mutex()

    private val logTag by lazy { "${adType}_${adFormat.value}" }

    protected val sdkHelper: AdFactory by lazy { AdFactoryLoader.getInstance() }

    protected abstract fun doLoad(
        activity: WeakReference<Activity>,
        onSuccess: (Any) -> Unit,
        onFail: (Int, String) -> Unit
    )

    abstract val adType: String

    abstract val adFormat: AdType

    protected fun resolveContext(activity: WeakReference<Activity>): Context? {
        // Prefers the live activity, then falls back to the stored context wrapped in the
        // application's theme, or null when neither is available.
        return activity.get() ?: context?.let { createThemedContext(it) }
    }

    private fun createThemedContext(context: Context): Context? {
        return context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
            .applicationInfo
            ?.theme
            ?.let { theme -> ContextThemeWrapper(context, theme) }
    }

    /**
     * Every state goes through here; lastState is updated before the callback runs, so the
     * callback sees a consistent lastState.
     */
    private fun stateListener(state: AdState) {
        when (state) {
            is AdState.Fail -> {
                logError("${state.status} for $adUnitId ${state.th.message}")
            }
            else -> {
                logInfo("${state.status} for $adUnitId")
            }
        }
        lastState = state
        loadCallback?.invoke(state)
    }

    // Returns true when the retry count has reached a new backoff level.
    private fun updateBackoffLevel(): Boolean {
        // Example: retryCount 1 gives ceil(0.01)=1, 2 gives ceil(1.515)=2, 3 gives 3 and 4 gives
        // 4, all new levels. Counts 5 and 6 also give 4 and are refused, and 7 gives
        // ceil(4.235)=5, so the gaps between attempts keep widening.
        return Math.ceil((retryCount.toDouble().let(Math::log10) * 5.0) + 0.01).toInt()
            .let {
                if (it > backoffLevel) {
                    backoffLevel = it
                    true
                } else false
            }
    }

    protected fun onAdShown(revenue: Double) {
        // Non-positive revenue skips revenue logging, but fullscreen shows are still counted on
        // both paths.
        if (revenue <= 0.0) {
            if (this is FullscreenAdController) {
                CoreSharedPreferences.incrementFullscreenItemShowCount()
            }
            return
        }
        (context?.applicationContext as? RevenueHooks)?.logRevenue(revenue)
        if (this is FullscreenAdController) {
            CoreSharedPreferences.incrementFullscreenItemShowCount()
        }
    }

    protected fun logError(message: String) {
        AnalyticsLogger.error(logTag, message)
    }

    protected fun sendEvent(event: AdEvent, time: Long, cpm: Double? = null) {
        // For example, LOADED with a format value "Banner" gives the event name Ad_Loaded_banner.
        val eventName = "${event.prefix}${adFormat.value.lowercase()}"
        // Elapsed time is capped at 5 minutes for display events and 2 minutes otherwise.
        val elapsedTime = time.let {
            System.currentTimeMillis() - it
        }.coerceIn(0L, if (event == AdEvent.DISPLAY) 300000L else 120000L)
        Firebase.analytics.logEvent(eventName) {
            param("time2", elapsedTime)
            cpm?.let { param("cpm", it) }
        }
        logInfo("logevent:$eventName elapsed time:$elapsedTime")
    }

    protected fun logEventWithValue(event: AdEvent, startTime: Long, value: Int?) {
        // The value is treated as thousandths, so 2500 becomes a cpm of 2.5; null sends no cpm
        // parameter.
        sendEvent(event, startTime, value?.toDouble()?.div(1000))
    }

    protected fun logInfo(message: String) {
        AnalyticsLogger.info(logTag, message)
    }

    protected fun logWarning(message: String) {
        AnalyticsLogger.warning(logTag, message)
    }

    protected fun setCallback(callback: ((AdState) -> Unit)?) {
        // A late subscriber immediately receives the last state, so it does not miss a load that
        // already finished.
        lastState?.let { state ->
            callback?.invoke(state)
        }
        loadCallback = callback
    }

    fun load(activity: Activity) {
        // Does nothing while a load is pending or an ad is Ready; only a fresh or failed loader
        // starts one.
        if (lastState == null || lastState is AdState.Fail) {
            loadAd(WeakReference(activity))
        }
    }

    fun loadAd(activity: WeakReference<Activity>) {
        if (activityRef?.get() == null) {
            activity.get()?.let {
                activityRef = WeakReference(it.applicationContext)
            }
        }

        // After a failure, a load is tried only when a new backoff level is reached; otherwise the
        // attempt is still counted and a FrequencyCapError Fail is reported without calling
        // doLoad.
        if (retryCount > 0 && !updateBackoffLevel()) {
            retryCount++
            stateListener(AdState.Fail(FrequencyCapError(retryCount)))
            return
        }

        CoroutineScope(Dispatchers.Main).launch {
            // The mutex makes concurrent calls agree on one loadJob, so only one doLoad runs at a
            // time.
            val deferred = loadMutex.withLock {
                // Loading is emitted for a new load or one still pending, but not when a completed
                // Ready job is reused.
                if (loadJob != null) {
                    if (loadJob?.isCompleted == false) {
                        stateListener(AdState.Loading)
                    }
                } else {
                    stateListener(AdState.Loading)
                }
                // Reuses the cached Deferred if there is one; otherwise it initialises the ad
                // network when the activity is still alive and then waits on doLoad's callbacks.
                loadJob ?: async {
                    activity.get()?.let { act ->
                        sdkHelper.tryNetworkInit(act)
                    }
                    val startTime = Date().time
                    suspendCancellableCoroutine<AdState> { cont ->
                        doLoad(
                            activity,
                            { adData ->
                                retryCount = 0
                                backoffLevel = -1
                                // The isCompleted checks stop a repeated callback from resuming
                                // the continuation twice.
                                if (!cont.isCompleted) {
                                    cont.resume(AdState.Ready(adData))
                                }
                            },
                            { errorCode, errorMessage ->
                                sendEvent(AdEvent.ERROR, startTime)
                                val errorInfo = AdErrorInfo(adType, adFormat.value, errorCode, errorMessage)
                                if (!cont.isCompleted) {
                                    cont.resume(AdState.Fail(errorInfo))
                                }
                            }
                        )
                    }
                }.also { loadJob = it }
            }
            // Ready leaves loadJob set so later calls reuse the result; Fail clears it so the next
            // loadAd starts over through the backoff check.
            deferred.await().let {
                when (it) {
                    is AdState.Ready -> stateListener(it)
                    is AdState.Fail -> {
                        retryCount++
                        stateListener(it)
                        loadJob = null
                    }
                    else -> {}
                }
            }
        }
    }

    fun reset() {
        // Allows load() to start again; retryCount and backoffLevel are kept.
        loadJob = null
        lastState = null
    }

    fun clearCallback() {
        loadCallback = null
    }
}
