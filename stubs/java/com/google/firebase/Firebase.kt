// Stand-in for Firebase core (com.google.firebase): the Firebase entry object and the default app, which holds the
// application context. Firebase's own libraries are not served from Maven Central.
package com.google.firebase

import android.content.Context

object Firebase

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var instance: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            instance ?: FirebaseApp(context.applicationContext).also { instance = it }

        @JvmStatic
        fun getInstance(): FirebaseApp = checkNotNull(instance) { "Default FirebaseApp is not initialized in this process." }
    }
}

val Firebase.app: FirebaseApp get() = FirebaseApp.getInstance()
