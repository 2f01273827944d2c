package splashad

import adapi.FullscreenAd
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.core.RemoteConfig
import splash.SplashAdController

/**
 * The ad shown when the splash leaves: it waits for the ad (up to the ad's timeout), shows it when
 * the placement is switched on, then opens the next screen with the splash's extras and finishes.
 */
abstract class SplashAd(private val ad: FullscreenAd) : SplashAdController {
    private var onFinished: (() -> Unit)? = null

    override fun setOnFinished(onFinished: () -> Unit) {
        this.onFinished = onFinished
    }

    override fun show(activity: Activity, placement: String, nextActivity: Class<*>) {
        val proceed = Runnable {
            onFinished?.invoke()
            activity.startActivity(Intent(activity, nextActivity).apply { activity.intent.extras?.let { putExtras(it) } })
            activity.finish()
        }
        if (!RemoteConfig.isEnabled(placement) || activity !is LifecycleOwner) {
            proceed.run()
            return
        }
        ad.load(activity, activity, null, false) { ready ->
            if (ready) ad.show(activity, placement, proceed) else proceed.run()
        }
    }
}
