/*
 * Keeps one app-open ad for the app and shows it over whichever activity was registered last.
 * onMainActivityCreated creates the ad and starts loading it, and setCurrentActivity records the
 * activity to cover. show adds the cover view, plays the ad after the delay, and removes the cover
 * when the ad's callback runs. The activity is held weakly so a destroyed screen can be collected.
 * release drops both the ad and the activity, and show then does nothing until
 * onMainActivityCreated runs again.
 */
package core

import adapi.FullscreenAd
import ads.FullscreenAdController
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.LifecycleOwner
import app.core.RemoteConfig
import app.core.isActivityAlive
import com.library.libraryapplovin.AppLovinLoader
import java.lang.ref.WeakReference

/**
 * The ad shown when the app comes back from the background: a cover ([adLayoutId]) over the
 * current activity, then the unit's app-open ad after [startDelay] ms; the cover leaves with
 * [exitAnim] once the ad is closed. Shown only while the remote flag [enabledKey] is on.
 */
class ResumeAd private constructor(
    private val loader: AppLovinLoader,
    private val enabledKey: String,
    private val startDelay: Long,
    private val exitAnim: Int,
    private val adLayoutId: Int,
    private val onViewCreated: (View) -> Unit,
) {
    /**
     * Collects the optional settings. A startDelay of 0 shows the ad on the cover's next
     * message-queue pass, and an exitAnim of 0 removes the cover without animation. onViewCreated
     * gets the inflated cover before the delay starts.
     */
    class Builder(private val loader: AppLovinLoader, private val enabledKey: String) {
        var startDelay: Long = 0
        var exitAnim: Int = 0
        var adLayoutId: Int = 0
        var onViewCreated: (View) -> Unit = {}

        fun build() = ResumeAd(loader, enabledKey, startDelay, exitAnim, adLayoutId, onViewCreated)
    }

    private var ad: FullscreenAd? = null
    private var currentActivity: WeakReference<Activity>? = null

    /** Creates the ad and starts loading it with the main activity. */
    fun onMainActivityCreated(activity: Activity) {
        // Sets the field and also keeps a local, so the load below uses the new ad; loading only
        // starts when the activity is a LifecycleOwner.
        val ad = loader.unit.appOpen().also { ad = it }
        (activity as? LifecycleOwner)?.let { ad.load(activity, it, null, false) {} }
    }

    fun setCurrentActivity(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    fun show() {
        val activity = currentActivity?.get()
        val ad = ad
        // Stops here when no ad was created, the activity is gone, the remote flag is off, or
        // another full-screen ad is already showing.
        if (ad == null || !activity.isActivityAlive() || !RemoteConfig.isEnabled(enabledKey) || FullscreenAdController.isShowing) return
        val content = activity!!.findViewById<ViewGroup>(android.R.id.content) ?: return
        // Inflated with the content view as parent, so it gets that parent's layout params, but
        // not attached; it is then added on top of the existing content.
        val cover = LayoutInflater.from(activity).inflate(adLayoutId, content, false)
        content.addView(cover)
        onViewCreated(cover)
        cover.postDelayed({
            ad.show(activity, PLACEMENT) { removeCover(content, cover) }
        }, startDelay)
    }

    private fun removeCover(content: ViewGroup, cover: View) {
        if (exitAnim == 0) {
            content.removeView(cover)
            return
        }
        cover.startAnimation(AnimationUtils.loadAnimation(cover.context, exitAnim).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // Removal is posted so the view is not taken out of its parent from inside its
                    // own animation callback.
                    content.post { content.removeView(cover) }
                }
            })
        })
    }

    fun release() {
        ad = null
        currentActivity = null
    }

    companion object {
        const val PLACEMENT = "on_resume"
    }
}
