/*
 * Collects double and long values by key into one Bundle, which the Bundle property returns.
 */
package app.analytics

import android.os.Bundle

class EventParams {

    private val bundle = Bundle()

    val Bundle: Bundle
        get() = bundle

    fun putDouble(key: String, value: Double) {
        bundle.putDouble(key, value)
    }

    fun putLong(key: String, value: Long) {
        bundle.putLong(key, value)
    }

}
