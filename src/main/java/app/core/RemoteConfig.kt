package app.core

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

/** Reads remote-config values (the defaults the app sets until a fetch has run). */
object RemoteConfig {
    fun isEnabled(key: String): Boolean = Firebase.remoteConfig.getBoolean(key)

    fun getString(key: String): String = Firebase.remoteConfig.getString(key)

    fun getBoolean(key: String): Boolean = isEnabled(key)

    fun getLong(key: String): Long = Firebase.remoteConfig.getLong(key)

    /** Fetches and activates the remote values; [onDone] hears whether the fetch succeeded. */
    fun fetch(onDone: (Boolean) -> Unit) {
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener { onDone(it.isSuccessful) }
    }
}
