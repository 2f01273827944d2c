package com.helper.ads.library.core.ui

import ads.Interstitial
import ads.NativeAdSize
import ads.NativeAdSize.NativeAdSizeType
import ads.NativeAdStyle
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.ads.AdFactoryLoader
import app.analytics.analytics
import app.core.RemoteConfig
import com.google.firebase.Firebase
import com.library.libraryapplovin.AppLovinAdUnit
import com.library.libraryapplovin.AppLovinInterstitial
import com.library.libraryapplovin.AppLovinNativeBinder

/**
 * Base of the tutorial shown after the splash: the subclass gives its content view, the number of
 * pages, the native ad size per size type and the screen that "go to app" opens. The pages' native
 * ads follow tutorial_native_large_pages and native_tutorial_disabled_pages (1-based page numbers,
 * comma separated).
 */
abstract class BaseTutorialActivity : AppCompatActivity() {
    abstract val pageCount: Int

    abstract fun createContentView(layoutInflater: LayoutInflater): View

    abstract fun getNativeAdSize(type: NativeAdSizeType): NativeAdSize

    /** The screen that the tutorial leads into. */
    abstract fun getMainActivityClass(): Class<*>

    /** The interstitial shown on the last page before "go to app"; null shows the button at once. */
    open val interstitialAd: TutorialInterstitial? by lazy {
        TutorialInterstitial(AppLovinInterstitial("app_lovin_interstitial_id"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) Firebase.analytics.logEvent("tutorial_start", null)
        setContentView(createContentView(layoutInflater))
    }

    /** "Go to app": the tutorial ends and opens the main screen with the extras it was started with. */
    fun setCanProceed(canProceed: Boolean) {
        if (!canProceed) return
        Firebase.analytics.logEvent("tutorial_end", null)
        val intent = Intent(this, getMainActivityClass())
        this.intent.extras?.let { intent.putExtras(it) }
        startActivity(intent)
        finish()
    }

    /** The native ad of the last page, or null where none is wanted. */
    open fun getNativeAdFor(position: Int): Pair<TutorialNativeAd, NativeAdSize>? = nativeAdOf(position)

    /** The native ad of an option page, or null where none is wanted. */
    open fun getNativeAdForPosition(position: Int): Pair<TutorialNativeAd, NativeAdSize>? = nativeAdOf(position)

    private fun nativeAdOf(position: Int): Pair<TutorialNativeAd, NativeAdSize>? {
        val page = (position + 1).toString()
        fun pages(key: String) = RemoteConfig.getString(key).split(",").map { it.trim() }
        if (page in pages("native_tutorial_disabled_pages")) return null
        val large = page in pages("tutorial_native_large_pages")
        val type = if (large) NativeAdSizeType.NATIVE_LARGE else NativeAdSizeType.NATIVE_BANNER
        val unit = if (large) "app_lovin_native_large_id" else "app_lovin_native_id"
        return TutorialNativeAd(unit, type) to getNativeAdSize(type)
    }

    open fun getNativeTextColor(): Int = Color.BLACK

    open fun getNativeButtonTextColor(): Int = Color.WHITE

    open fun getNativeBackgroundColor(): Int = Color.WHITE
}

/** The tutorial's interstitial: loaded when its key is on, then shown, then the action runs. */
class TutorialInterstitial(private val ad: Interstitial) {
    fun showInterstitial(activity: ComponentActivity, owner: LifecycleOwner, enabledKey: String, action: Runnable) {
        ad.show(activity, owner, enabledKey) { ad.showBeforeAction(activity, enabledKey, "tutorial", action::run) }
    }
}

/** A native ad of one AppLovin unit (named by its remote-config key) in a tutorial page's container. */
class TutorialNativeAd(private val idKey: String, private val type: NativeAdSizeType) {
    fun loadNativeAd(activity: Activity, layout: LinearLayout?, size: NativeAdSize, enabledKey: String, style: (TutorialNativeStyle) -> Unit) =
        loadNative(activity, layout, size, enabledKey, style)

    /** Loads the ad when [enabledKey] is on and shows it in [layout] styled by [style]; [size] is the slot the page made. */
    fun loadNative(activity: Activity, layout: LinearLayout?, size: NativeAdSize, enabledKey: String, style: TutorialNativeStyle.() -> Unit) {
        if (layout == null || !RemoteConfig.isEnabled(enabledKey)) return
        val look = TutorialNativeStyle().apply(style)
        AdFactoryLoader.getInstance().createNative(AppLovinAdUnit(idKey).adUnitId, AppLovinNativeBinder(activity, type))
            .show(activity, { layout.visibility = View.VISIBLE; look.applyTo(layout.getChildAt(0)) }, layout, look::applyTo)
    }
}

/** The look a tutorial page gives its native ad: colours go into the ad's style, sizes and shapes onto its view. */
class TutorialNativeStyle {
    private var cornerRadius: Float? = null
    private var buttonCornerRadius: Float? = null
    private var buttonBackground: Drawable? = null
    private var buttonColor: Int? = null
    private var textColor: Int? = null
    private var buttonTextColor: Int? = null
    private var titleTextSize: Float? = null
    private var bodyTextSize: Float? = null
    private var backgroundColor: Int? = null

    fun setCornerRadius(radiusDp: Float) { cornerRadius = radiusDp }
    fun setButtonCornerRadius(radiusDp: Float) { buttonCornerRadius = radiusDp }
    fun setButtonBackground(drawable: Drawable?) { buttonBackground = drawable }
    fun setActionButtonBackground(drawable: Drawable?) = setButtonBackground(drawable)
    fun setButtonColor(color: Int?) { buttonColor = color }
    fun setActionButtonColor(color: Int) = setButtonColor(color)
    fun setTextColor(color: Int) { textColor = color }
    fun setButtonTextColor(color: Int) { buttonTextColor = color }
    fun setTitleTextSize(sp: Float) { titleTextSize = sp }
    fun setBodyTextSize(sp: Float) { bodyTextSize = sp }
    fun setBackgroundColor(color: Int) { backgroundColor = color }

    internal fun applyTo(style: NativeAdStyle.Builder) {
        style.titleTextColor(textColor).bodyTextColor(textColor).actionButtonColor(buttonColor)
        backgroundColor?.let(style::setBackgroundColor)
    }

    internal fun applyTo(view: View?) {
        view ?: return
        val density = view.resources.displayMetrics.density
        view.findViewById<TextView>(AppLovinNativeBinder.TITLE)?.let { title -> titleTextSize?.let { title.textSize = it } }
        view.findViewById<TextView>(AppLovinNativeBinder.BODY)?.let { body -> bodyTextSize?.let { body.textSize = it } }
        view.findViewById<TextView>(AppLovinNativeBinder.ACTION)?.let { button ->
            buttonTextColor?.let(button::setTextColor)
            buttonBackground?.let { button.background = it }
            buttonCornerRadius?.let { (button.background as? GradientDrawable)?.cornerRadius = it * density }
        }
        cornerRadius?.let { radius ->
            val background = view.background as? GradientDrawable
                ?: GradientDrawable().apply { setColor(backgroundColor ?: Color.TRANSPARENT) }.also { view.background = it }
            background.cornerRadius = radius * density
        }
    }
}
