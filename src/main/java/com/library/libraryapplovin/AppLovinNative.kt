/*
 * Draws and fills a plain AppLovin native ad. The binder builds a vertical layout of three text
 * views with fixed ids, sized to its slot, and the controller loads one MaxNativeAd per call;
 * render then finds those views by id, writes the ad's title, body and call to action, and lays
 * the style's colors, border and padding over them.
 */
package com.library.libraryapplovin

import adapi.NativeSize
import adconfig.StandardNativeAdSize
import ads.NativeAdBinder
import ads.NativeAdBuilder
import ads.NativeAdController
import ads.NativeAdSize
import ads.NativeAdStyle
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

/** A plain native ad view of one slot size: title, body and an action button. */
class AppLovinNativeBinder(
    private val context: Context,
    private val type: NativeAdSize.NativeAdSizeType,
) : NativeAdBinder {
    override fun size(): NativeAdSize = StandardNativeAdSize(type)

    override fun createView(): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // The slot height is in dp; at density 2.0 a height of 100 gives a minimum of 200 pixels.
        minimumHeight = (size().height * resources.displayMetrics.density).toInt()
        NativeAdBuilder.borderResource?.let { setBackgroundResource(it) }
        addView(TextView(context).apply { id = TITLE; setTextColor(Color.BLACK); textSize = 16f })
        addView(TextView(context).apply { id = BODY; setTextColor(Color.DKGRAY) })
        addView(TextView(context).apply {
            id = ACTION
            setTextColor(Color.WHITE)
            // A GradientDrawable, so render can recolor the button in place.
            background = GradientDrawable().apply { setColor(Color.rgb(0x1E, 0x88, 0xE5)) }
        })
    }

    /**
     * A slot fits any target at least as tall: a slot of 50 matches targets of 50 or more.
     */
    override fun matches(target: NativeSize): Boolean = target.height >= size().height

    internal companion object {
        /**
         * These ids only need to be unique within this small view, where render looks them up.
         */
        const val TITLE = 1
        const val BODY = 2
        const val ACTION = 3
    }
}

class AppLovinNativeController(adUnitId: String, binder: NativeAdBinder) : NativeAdController(adUnitId, binder) {
    override fun loadNative(activity: Activity, onLoaded: (Any) -> Unit, onFail: (Int, String) -> Unit) {
        // A new loader is made for every load.
        val loader = MaxNativeAdLoader(adUnitId, activity)
        loader.setNativeAdListener(object : MaxNativeAdListener {
            override fun onNativeAdLoaded(nativeAd: MaxNativeAd, ad: MaxAd) = onLoaded(nativeAd)
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) = onFail(error.code, error.message)
        })
        loader.loadAd()
    }

    override fun render(ad: Any, style: NativeAdStyle): View {
        // Expects the MaxNativeAd that loadNative passes to onLoaded.
        val nativeAd = ad as MaxNativeAd
        view.findViewById<TextView>(AppLovinNativeBinder.TITLE).run {
            text = nativeAd.title
            style.titleTextColor?.let(::setTextColor)
        }
        view.findViewById<TextView>(AppLovinNativeBinder.BODY).run {
            text = nativeAd.body
            style.bodyTextColor?.let(::setTextColor)
        }
        view.findViewById<TextView>(AppLovinNativeBinder.ACTION).run {
            text = nativeAd.callToAction
            style.actionButtonColor?.let { (background as? GradientDrawable)?.setColor(it) }
        }
        style.backgroundColor?.let(view::setBackgroundColor)
        // A border replaces the background with a stroked drawable and repeats the background
        // color as its fill, so it wins over the plain color set just above.
        style.borderColor?.let { color ->
            view.background = GradientDrawable().apply { setStroke(2, color); style.backgroundColor?.let(::setColor) }
        }
        style.padding?.let { view.setPadding(it, it, it, it) }
        return view
    }
}
