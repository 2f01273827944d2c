/*
 * Tracks ad-network initialization as a state flow and declares the factory methods each concrete
 * network implements for native, rewarded, app-open and interstitial ads. tryNetworkInit sets
 * Loading, then a main-thread coroutine suspends until the subclass's initNetwork callback
 * reports, and publishes that result. Callers wait on awaitAdNetwork for the outcome.
 */
package app.ads

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import v5.AdError
import x5.AppOpenAd
import x5.Interstitial
import x5.NativeAd
import x5.NativeOptions
import x5.RewardedAd
import kotlin.coroutines.resume

abstract class AdFactory {

    private val _state = MutableStateFlow<AdState>(AdState.Idle)
    val state: StateFlow<AdState> = _state

    /**
     * Suspends until the ad network initialization has finished
     * @return the first state that is [AdState.Fail] or [AdState.Ready]
     */
    suspend fun awaitAdNetwork(): AdState {
        // Returns at once if init already finished, because a StateFlow hands its current value to
        // each new collector; while Idle or Loading it stays suspended.
        return _state.filter { it is AdState.Fail || it is AdState.Ready }.first()
    }

    protected abstract fun initNetwork(activity: Activity, callback: (AdState) -> Unit)

    open fun canRequestAds(canRequest: Boolean) {}

    @Synchronized
    fun tryNetworkInit(activity: Activity) {
        // A call while Loading or Ready does nothing, but a Fail allows a retry; @Synchronized
        // keeps two threads from both passing this check.
        if (_state.value == AdState.Idle || _state.value is AdState.Fail) {
            val scope = CoroutineScope(Dispatchers.Main)
            _state.value = AdState.Loading
            scope.launch {
                // The coroutine stays suspended until initNetwork invokes the callback, and its
                // result becomes the new state.
                val result = suspendCancellableCoroutine<AdState> { initNetwork(activity, InitResultCallback(it)::onResult) }
                _state.value = result
            }
        }
    }

    abstract fun createNative(adUnitId: String, options: NativeOptions): NativeAd
    abstract fun createRewarded(adUnitId: String): RewardedAd
    abstract fun createAppOpen(adUnitId: String): AppOpenAd
    abstract fun createInterstitial(adUnitId: String): Interstitial

    interface AdState {
        object Idle : AdState
        object Loading : AdState
        object Ready : AdState

        data class Fail(val th: AdError) : AdState
    }

    /**
     * Opens the ad network's debugger panel
     */
    abstract fun showDebuggerPanel(context: Context)

    abstract fun initAdMost(activity: Activity, callback: (AdState) -> Unit)

    private class InitResultCallback(private val continuation: CancellableContinuation<AdState>) {

        fun onResult(result: AdState) {
            // Only the first result resumes the continuation; later calls are dropped.
            if (!continuation.isCompleted) {
                continuation.resume(result)
            }
        }
    }
}
