package com.library.libraryapplovin

import ads.NativeAdSize
import ads.NativeAdStyle
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import app.ads.AdFactory
import app.ads.AdFactoryLoader
import app.core.RemoteConfig
import app.visibility.ViewBinder
import com.helper.ads.library.core.utils.AdManager

internal fun enabled(key: String?) = key != null && RemoteConfig.isEnabled(key)

private fun showNative(
    factory: AdFactory,
    activity: Activity,
    container: LinearLayout,
    unit: AppLovinAdUnit,
    size: NativeAdSize.NativeAdSizeType,
    style: (NativeAdStyle.Builder.() -> Unit)?,
    onShown: () -> Unit,
) {
    factory.createNative(unit.adUnitId, AppLovinNativeBinder(activity, size))
        .show(activity, {
            if (!AdManager.getInstance().hides(container)) container.visibility = View.VISIBLE
            onShown()
        }, container, style)
}

/** Native and interstitial ads of one AppLovin unit, shown where a screen asks. */
class NativeAdConfig(idKey: String) {
    private val unit = AppLovinAdUnit(idKey)

    /** A native ad in [container] when [enabledKey] is on; [listener] hears true once one shows. */
    fun showAd(
        activity: Activity,
        container: LinearLayout?,
        factory: AdFactory,
        enabledKey: String?,
        listener: ((Boolean) -> Unit)?,
    ) {
        if (container == null || !enabled(enabledKey)) {
            listener?.invoke(false)
            return
        }
        val style = AdManager.getInstance().styleFor(container)
        showNative(factory, activity, container, unit, NativeAdSize.NativeAdSizeType.NATIVE_BANNER_LARGE, style) {
            listener?.invoke(true)
        }
    }

    /** The unit's interstitial when [enabledKey] is on, then [action]. */
    fun showInterstitial(activity: Activity, enabledKey: String?, placement: String?, action: Runnable) {
        if (enabled(enabledKey)) unit.interstitial().show(activity, placement, action) else action.run()
    }
}

/** Native ads of one AppLovin unit in containers that the screens give. */
class AppLovinLoader(idKey: String) {
    val unit = AppLovinAdUnit(idKey)

    /** A large native ad in [adContainer] when [enabledKey] is on, left out of the visibility rules by [binderId]. */
    fun loadNative(
        activity: Activity,
        adContainer: LinearLayout?,
        binderId: ViewBinder?,
        enabledKey: String?,
        style: (NativeAdStyle.Builder.() -> Unit)? = null,
    ) {
        if (adContainer == null) return
        AdManager.getInstance().register(activity, adContainer, binderId, style) { _, _ -> }
        if (!enabled(enabledKey)) return
        showNative(AdFactoryLoader.getInstance(), activity, adContainer, unit, NativeAdSize.NativeAdSizeType.NATIVE_LARGE, style) {}
    }
}
