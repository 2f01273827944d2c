package app.core

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

/** Reads remote-config values (the defaults the app sets until a fetch has run). */
object RemoteConfig {
    fun isEnabled(key: String): Boolean = Firebase.remoteConfig.getBoolean(key)

    fun getString(key: String): String = Firebase.remoteConfig.getString(key)
}
