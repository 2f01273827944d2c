package utils

import android.content.Context
import app.core.NetworkChecker

/** Whether the device has an internet connection now. */
class ConnectivityChecker(private val context: Context) {
    fun isConnected(): Boolean = NetworkChecker.isNetworkAvailable(context)
}
