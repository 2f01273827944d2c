package hooks

import android.app.Activity
import android.widget.LinearLayout

/** Implemented by the Application: the native ad of the exit dialog, shown in the dialog's container. */
interface AdHooks {
    fun showNativeAd(activity: Activity, adContainer: LinearLayout?)
}
