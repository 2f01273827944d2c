package ads

import ad.state.AdState
import adapi.FullscreenAd
import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.core.FrequencyLimitEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared show and load flow for fullscreen formats. The showing flag lives in the companion, so
 * only one fullscreen ad shows at a time across all instances.
 */
abstract class FullscreenAdController(adUnitId: String) : BaseAdLoader(adUnitId), FullscreenAd {

    private var timeoutHandler: Job? = null
    private var showCount: Int = 0

    var autoReload = false

    // Invoked after the shown ad is dismissed
    private var dismissCallback: (() -> Unit)? = null

    // Invoked right before the ad is shown
    private var startCallback: (() -> Unit)? = null

    fun resetShowCount() {
        showCount = 0
    }

    fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    fun setStartCallback(callback: (() -> Unit)?) {
        startCallback = callback
    }

    /**
     * Gets the timeout duration for the ad.
     *
     * @return The timeout duration in seconds.
     */
    protected abstract fun getTimeoutMillis(): Long

    abstract fun showAd(
        state: AdState.Ready,
        activity: Activity,
        placement: String?,
        onShown: () -> Unit
    )

    abstract fun onAdLoaded(ad: Any?)

    /**
     * Shows the ad.
     *
     * @param activity The activity to show the ad on.
     * @param placement The placement of the ad.
     * @param onDismissed The callback function to be called when the ad is dismissed.
     */
    override fun show(
        activity: Activity,
        placement: String?,
        onDismissed: Runnable?
    ) {
        val lastState = lastState
        // If no ad is ready, or another ad is already showing, this starts a load and runs
        // onDismissed at once, so callers never wait for nothing.
        if (lastState !is AdState.Ready || !showing.compareAndSet(false, true)) {
            load(activity)
            onDismissed?.run()
            return
        }
        // An actual show restarts the request counter used by showWithFrequencyLimit.
        showCount = 0
        startCallback?.invoke()

        // The block runs after dismissal. It clears showing first, so the dismiss callbacks can
        // show another ad.
        showAd(lastState, activity, placement) {
            // Reset show state
            showing.set(false)

            dismissCallback?.invoke()
            reset()
            onAdLoaded(lastState.ad)

            showListenerOrNull?.invoke(WeakReference(activity), adFormat)
            fullscreenListeners.toList().forEach { it(WeakReference(activity), adFormat) }

            if (autoReload) {
                // Refresh the ad for the next show
                loadAd(WeakReference(activity))
            }
            onDismissed?.run()
        }
    }

    /**
     * Shows the ad with frequency limit.
     *
     * @param activity The activity to show the ad on.
     * @param frequencyLimit The frequency limit for showing the ad.
     * @param placement The placement of the ad.
     * @param onDismissed The callback function to be called when the ad is dismissed.
     */
    override fun showWithFrequencyLimit(
        activity: Activity,
        frequencyLimit: Long,
        placement: String?,
        onDismissed: Runnable?
    ) {
        // Every request counts and starts a load, so an ad is ready once the limit is reached. For
        // example, with limit 3, requests 1 and 2 only dismiss and the third shows.
        load(activity)
        showCount++
        if (adFormat == AdType.INTERSTITIAL) {
            FrequencyLimitEvent(placement, frequencyLimit, showCount, lastState?.status).send()
        }
        if (frequencyLimit <= showCount) {
            show(activity, placement, onDismissed)
        } else {
            onDismissed?.run()
            logInfo("Tried show ad but frequency limit is $frequencyLimit but show request count $showCount")
        }
    }

    /**
     * Loads the ad for the given activity.
     *
     * @param activity The activity to load the ad for.
     * @param lifecycleOwner The lifecycle owner to observe for lifecycle events.
     * @param timeoutMillis The timeout in seconds to wait for the ad to load.
     * @param doReloadWhenStart Whether to stop waiting and report not ready when the lifecycle owner starts.
     * @param onCompleted The callback to be invoked when the ad loading is completed or times out.
     */
    override fun load(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        timeoutMillis: Long?,
        doReloadWhenStart: Boolean,
        onCompleted: (Boolean) -> Unit
    ) {
        // Only one load wait is tracked, and a new call cancels the previous one.
        timeoutHandler?.cancel()
        // To make sure onCompleted is called just once
        val isReady = AtomicBoolean(false)

        timeoutHandler = lifecycleOwner.lifecycleScope.launch {
            val loadedStateRecall =
                async(context = Dispatchers.Default, start = CoroutineStart.DEFAULT) {
                    // The value is in seconds, so 15 becomes 15000 ms.
                    val timeout = (timeoutMillis ?: getTimeoutMillis()) * 1000
                    delay(timeout)
                    // This flag is shared with the state collector, so whichever finishes first
                    // reports and the other does nothing.
                    val isSucceed = isReady.compareAndSet(false, true)
                    if (isSucceed) onCompleted(false)
                    logError("Handled timeout for $timeout milliseconds")
                    timeoutHandler?.cancel()
                }
            // Collection runs only while RESUMED. awaitClose clears the callback each time
            // collection stops.
            callbackFlow {
                load(activity)
                setCallback {
                    trySend(it)
                }
                awaitClose {
                    clearCallback()
                }
            }.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { state ->
                    if (state !is AdState.Ready && state !is AdState.Fail) return@collectLatest
                    // A Ready or Fail state stops the timeout, so it cannot report false
                    // afterwards.
                    loadedStateRecall.cancel()
                    // To make sure onCompleted is called just once
                    val isSucceed = isReady.compareAndSet(false, true)
                    if (isSucceed) onCompleted(state is AdState.Ready)
                    timeoutHandler?.cancel()
                }
        }

        if (!doReloadWhenStart) {
            return
        }
        // With doReloadWhenStart, the next onStart reports false if nothing has reported yet and
        // drops the timeout wait. The observer removes itself, so this fires once.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                lifecycleOwner.lifecycle.removeObserver(this)

                // Reset the timeout handler.
                timeoutHandler?.cancel()
                timeoutHandler = lifecycleOwner.lifecycleScope.launch {
                    lifecycleOwner.lifecycleScope.launchWhenStarted {
                        val isSucceed = isReady.compareAndSet(false, true)
                        if (isSucceed) onCompleted(false)
                    }
                }
            }
        })
    }

    companion object {
        private var showListener: ((WeakReference<Activity>, AdType) -> Unit)? = null
        /**
         * One flag is shared by every fullscreen controller.
         */
        private var showing = AtomicBoolean(false)

        val showListenerOrNull get() = showListener

        val isShowing: Boolean get() = showing.get()

        private val fullscreenListeners = LinkedHashSet<(WeakReference<Activity?>, AdType) -> Unit>()

        /** Adds a listener told after each fullscreen show; adding the same one again does nothing. */
        fun addFullscreenListener(listener: (WeakReference<Activity?>, AdType) -> Unit) {
            fullscreenListeners.add(listener)
        }

        fun setShowListener(listenerOrNull: ((WeakReference<Activity>, AdType) -> Unit)?) {
            this.showListener = listenerOrNull
        }
    }
}
