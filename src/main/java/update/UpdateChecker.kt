package update

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import logging.AnalyticsLogger

/** Asks the store whether a newer version of the app is out; the answer is kept in [updateAvailable]. */
class UpdateChecker(private val context: Context) {
    fun check() {
        AppUpdateManagerFactory.create(context).appUpdateInfo.addOnSuccessListener { info ->
            updateAvailable = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            AnalyticsLogger.info("UpdateChecker", "update available: $updateAvailable")
        }
    }

    companion object {
        @Volatile
        @JvmStatic
        var updateAvailable = false
            private set
    }
}
