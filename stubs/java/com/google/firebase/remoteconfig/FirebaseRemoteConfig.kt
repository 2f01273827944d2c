// Stand-in for Firebase Remote Config: there is no console here, so the values are the in-app defaults that the
// app sets (setDefaultsAsync); fetching completes at once and changes nothing.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, Any?>()

    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void?> {
        synchronized(values) { values.putAll(defaults) }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    private fun raw(key: String): String? = synchronized(values) { values[key] }?.toString()

    fun getString(key: String): String = raw(key) ?: ""

    fun getBoolean(key: String): Boolean = raw(key)?.lowercase() in setOf("true", "1", "yes", "on")

    fun getLong(key: String): Long = raw(key)?.toLongOrNull() ?: raw(key)?.toDoubleOrNull()?.toLong() ?: 0L

    fun getDouble(key: String): Double = raw(key)?.toDoubleOrNull() ?: 0.0

    fun getKeysByPrefix(prefix: String): Set<String> = synchronized(values) { values.keys.filter { it.startsWith(prefix) }.toSet() }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()
