package ratecore

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import app.core.PlayStoreLauncher
import app.core.RateClickListener
import app.core.RemoteConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.helper.ads.library.core.utils.CoreSharedPreferences

/**
 * Base of the helper library's rate dialogs: the picked star count, the analytics handle, the shown
 * dialogs, and the click rule (the checkpoint's click count against the remote-config frequency).
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {
    var numStars = 0
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var state = 0
        private set

    private var host: FragmentActivity? = null
    private var checkPointName: String? = null
    private var frequencyName: String? = null
    private var onClose: RateClickListener? = null

    fun setState(state: Int) {
        this.state = state
    }

    fun startPlayStore(context: Context) = PlayStoreLauncher.openPlayStore(context)

    /**
     * Counts a click at the checkpoint and shows the dialog on every n-th one (n from the frequency
     * key, each click when unset), unless the user already went to the store. The listener runs
     * when the dialog closes, or at once when it is not shown.
     */
    fun click(listener: RateClickListener?) {
        val activity = host
        val prefs = CoreSharedPreferences.pref
        val count = checkPointName?.let { key ->
            ((prefs?.getInt(key, 0) ?: 0) + 1).also { prefs?.edit()?.putInt(key, it)?.apply() }
        } ?: 1
        val every = frequencyName?.let { RemoteConfig.getLong(it) } ?: 0L
        val rated = prefs?.getBoolean("RATE", false) == true
        if (activity == null || rated || (every > 1 && count % every != 0L)) {
            listener?.onClick()
            return
        }
        onClose = listener
        showDialog(activity, this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activeDialogs.remove(this)
        onClose?.let {
            onClose = null
            it.onClick()
        }
    }

    companion object {
        private val activeDialogs = mutableListOf<BaseDialogFragment>()

        fun activeDialogs(): MutableList<BaseDialogFragment> = activeDialogs

        fun prepareClick(
            dialog: BaseDialogFragment,
            activity: FragmentActivity,
            clickCheckPointName: String,
            frequencyName: String
        ) {
            dialog.host = activity
            dialog.checkPointName = clickCheckPointName
            dialog.frequencyName = frequencyName
        }

        /** Shows the dialog unless it is already showing. */
        fun showDialog(activity: FragmentActivity, dialog: BaseDialogFragment) {
            if (dialog in activeDialogs || dialog.isAdded) return
            activeDialogs.add(dialog)
            dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
        }
    }
}
