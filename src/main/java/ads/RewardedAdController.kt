/*
 * Sets up rewarded ads with the rewarded format and a 15-second load timeout, with no reload after
 * dismissal.
 */
package ads

import adapi.RewardedAd

abstract class RewardedAdController(adUnitId: String) : FullscreenAdController(adUnitId),
    RewardedAd {

    private var rewardGranted: Boolean = false

    private val type = AdType.REWARDED
    private val timeoutMillis = 15L // 15 seconds

    init {
        autoReload = false
    }

    override fun getTimeoutMillis() = timeoutMillis

    /**
     * Subclasses record here whether the reward was granted.
     */
    protected fun setRewardGranted(rewardGranted: Boolean) {
        this.rewardGranted = rewardGranted
    }

    override val adFormat get() = type

}
