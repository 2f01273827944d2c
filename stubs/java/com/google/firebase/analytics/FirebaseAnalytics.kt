// Stand-in for Firebase Analytics: logged events are kept in memory (name and parameters), in order.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.Firebase

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events.add(name to params) }
    }

    companion object {
        private val instance = FirebaseAnalytics()

        /** Every event logged in this process. */
        @JvmStatic
        val events = mutableListOf<Pair<String, Bundle?>>()

        /**
         * The context is ignored here and one shared instance is returned for any context.
         */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        internal fun get() = instance
    }
}

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)
    fun param(key: String, value: Long) = bundle.putLong(key, value)
    fun param(key: String, value: Double) = bundle.putDouble(key, value)
    fun param(key: String, value: Bundle) = bundle.putBundle(key, value)
}

val Firebase.analytics: FirebaseAnalytics get() = FirebaseAnalytics.get()

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) =
    logEvent(name, ParametersBuilder().apply(block).bundle)
