package com.helper.ads.library.core.utils

import ads.NativeAdSize
import ads.NativeAdStyle
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.core.isActivityAlive
import app.visibility.ViewBinder
import core.AdHost
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Keeps the ad containers that the screens attach and loads their native ads. The visibility
 * rules show or hide every container except the excluded binders; a container shown again with
 * canInitAll loads its ad if it never did.
 */
class AdManager private constructor() {

    private class Slot(
        activity: Activity,
        container: ViewGroup,
        val binder: ViewBinder?,
        val style: (NativeAdStyle.Builder.() -> Unit)?,
        val load: (Activity, ViewGroup) -> Unit,
    ) {
        val activity = WeakReference(activity)
        val container = WeakReference(container)
        var loaded = false
    }

    private val slots = mutableListOf<Slot>()
    private var host: WeakReference<AdHost>? = null
    private var initialized: WeakReference<Activity>? = null
    private var active = false
    private var enabled = false
    private var excludedBinders: List<ViewBinder> = emptyList()
    var visibility: Int = View.VISIBLE
        private set

    private fun liveSlots(): List<Slot> {
        slots.removeAll { !it.activity.get().isActivityAlive() || it.container.get() == null }
        return slots.toList()
    }

    /** Whether the visibility rules apply to this slot: every binder but the excluded ones. */
    private val Slot.ruled get() = binder == null || binder !in excludedBinders

    private fun Slot.loadOnce() {
        val act = activity.get() ?: return
        val view = container.get() ?: return
        if (loaded) return
        loaded = true
        load(act, view)
    }

    fun register(
        activity: Activity,
        container: ViewGroup,
        binder: ViewBinder?,
        style: (NativeAdStyle.Builder.() -> Unit)?,
        load: (Activity, ViewGroup) -> Unit,
    ) {
        val slot = Slot(activity, container, binder, style, load).also { slots.add(it) }
        if (initialized?.get() === activity) slot.loadOnce()
    }

    /**
     * Whether the visibility rules hide [container] of the host screen now (so a native ad that
     * arrives leaves it hidden); the screens opened over the host have no rule of their own.
     */
    fun hides(container: ViewGroup): Boolean = enabled && visibility != View.VISIBLE &&
        liveSlots().any {
            it.container.get() === container && it.activity.get() === host() && it.ruled
        }

    /** The style that the screen gave with the container, if any. */
    fun styleFor(container: ViewGroup?): (NativeAdStyle.Builder.() -> Unit)? =
        liveSlots().firstOrNull { it.container.get() === container }?.style

    /** The screen that serves ads for the screens opened over it (the main activity). */
    fun host(): AdHost? = host?.get()?.takeIf { (it as? Activity).isActivityAlive() }

    /**
     * Takes [activity] as the ad host when it is one, and loads the ads of every container it
     * attached, and of those it attaches later.
     */
    fun initialize(activity: Activity) {
        if (activity is AdHost) host = WeakReference(activity)
        initialized = WeakReference(activity)
        liveSlots().filter { it.activity.get() === activity }.forEach { it.loadOnce() }
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setBinders(binders: List<ViewBinder>) {
        excludedBinders = binders
    }

    fun setVisibility(visibility: Int, canInitAll: Boolean) {
        this.visibility = visibility
        liveSlots().filter { it.ruled }.forEach { slot ->
            if (enabled || visibility == View.VISIBLE) slot.container.get()?.visibility = visibility
            if (visibility == View.VISIBLE && canInitAll && active && enabled) slot.loadOnce()
        }
    }

    companion object {
        private val instance = AdManager()

        fun getInstance(): AdManager = instance

        fun initialize(activity: Activity) = instance.initialize(activity)
    }
}

/** The ad containers of one screen, given to [attachAd]. */
class AdAttachScope internal constructor(private val activity: Activity) {
    /** A native ad of [size] in [container], shown when [enabledKey] is on, loaded through the screen's AdHost. */
    fun native(
        container: ViewGroup,
        size: NativeAdSize.NativeAdSizeType,
        enabledKey: String?,
        style: (NativeAdStyle.Builder.() -> Unit)? = null,
    ) {
        AdManager.getInstance().register(activity, container, null, style) { act, view ->
            ((act as? AdHost) ?: AdManager.getInstance().host())?.showNativeAd(act, view as? LinearLayout, size, enabledKey, null)
        }
        (activity as? LifecycleOwner)?.lifecycleScope?.launch(AdJob("attached_native")) { awaitCancellation() }
    }

    /** The module screens' name for [native]; a missing container shows nothing. */
    fun launchNative(container: ViewGroup?, size: NativeAdSize.NativeAdSizeType, enabledKey: String?) {
        if (container != null) native(container, size, enabledKey)
    }
}

/** Attaches this screen's ad containers; [AdManager.initialize] loads them. */
fun Activity.attachAd(block: AdAttachScope.() -> Unit) {
    AdAttachScope(this).block()
}
