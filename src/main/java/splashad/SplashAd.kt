package splashad

import adapi.FullscreenAd
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.core.RemoteConfig

/**
 * The ad shown when the splash leaves: it waits for the ad (up to the ad's timeout), shows it when
 * the placement is switched on, then opens the next screen with the splash's extras and finishes.
 */
abstract class SplashAd(private val ad: FullscreenAd) {
    private var onFinished: (() -> Unit)? = null

    fun setOnFinished(block: () -> Unit) {
        onFinished = block
    }

    fun show(activity: Activity, placement: String, next: Class<*>) {
        val proceed = Runnable {
            onFinished?.invoke()
            activity.startActivity(Intent(activity, next).apply { activity.intent.extras?.let { putExtras(it) } })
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
