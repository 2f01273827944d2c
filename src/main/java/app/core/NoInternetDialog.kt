/*
 * Lets an activity or fragment receive the retry choice from a no-internet dialog through the
 * fragment result API, using the two constants as the request and bundle keys.
 */
package app.core

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

const val NO_INTERNET_DIALOG_REQUEST = "NO_INTERNET_DIALOG_REQUEST"

const val NO_INTERNET_DIALOG_RETRY = "NO_INTERNET_DIALOG_RETRY"

// Extension function to attach NoInternetDialog handling to an activity
fun AppCompatActivity.showNoInternetDialog(block: (Boolean) -> Unit) {
    // Clearing first drops any stored result, so an old answer can't fire the new listener
    // straight away.
    supportFragmentManager.clearFragmentResult(NO_INTERNET_DIALOG_REQUEST)

    supportFragmentManager.setFragmentResultListener(NO_INTERNET_DIALOG_REQUEST, this) { requestKey, result ->
        if (requestKey == NO_INTERNET_DIALOG_REQUEST) {
            val retry = result.getBoolean(NO_INTERNET_DIALOG_RETRY, false)
            block(retry)
            // Removing the listener after delivery makes block run at most once per call.
            supportFragmentManager.clearFragmentResultListener(NO_INTERNET_DIALOG_REQUEST)
        }
    }

    if (application is NoInternetHost) {
        (application as NoInternetHost).attach(this)
    }
}

// Extension function to attach NoInternetDialog handling to a fragment
fun Fragment.showNoInternetDialogIfActive(block: (Boolean) -> Unit) {
    val currentActivity = activity
    if (currentActivity.isActivityAlive() &&
        currentActivity is AppCompatActivity
    ) {
        currentActivity.showNoInternetDialog(block)
    }
}
