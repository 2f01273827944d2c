// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served here): initialises at once,
// answers the consent geography from the device country and logs what it is asked.
package com.applovin.sdk

import android.content.Context
import android.util.Log

class AppLovinSdk private constructor() {

    val configuration = AppLovinSdkConfiguration()
    val cmpService = AppLovinCmpService()
    var isInitialized = false
        private set

    fun initializeSdk(listener: SdkInitializationListener) {
        isInitialized = true
        Log.i(TAG, "initialized")
        listener.onSdkInitialized(configuration)
    }

    fun showMediationDebugger() {
        Log.i(TAG, "mediation debugger requested")
    }

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    companion object {
        private const val TAG = "AppLovinSdk"
        private var instance: AppLovinSdk? = null

        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk =
            instance ?: AppLovinSdk().also { instance = it }
    }
}
