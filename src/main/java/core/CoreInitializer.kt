package core

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.remoteConfig

/** Starts the helper library at process start: Firebase, then the remote-config defaults the app gives. */
object CoreInitializer {
    fun start(context: Context, defaults: Map<String, Any>) {
        FirebaseApp.initializeApp(context)
        Firebase.remoteConfig.setDefaultsAsync(defaults)
    }
}
