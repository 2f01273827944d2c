package logging

import android.util.Log

/** The helper library's log: one tag per call site, or the library's own tag. */
object AnalyticsLogger {
    private const val DEFAULT_TAG = "HelperLibrary"

    fun log(tag: String?, message: String) {
        Log.d(tag ?: DEFAULT_TAG, message)
    }

    fun info(tag: String?, message: String) {
        Log.i(tag ?: DEFAULT_TAG, message)
    }

    fun warning(tag: String?, message: String) {
        Log.w(tag ?: DEFAULT_TAG, message)
    }

    fun error(tag: String?, message: String) {
        Log.e(tag ?: DEFAULT_TAG, message)
    }
}
