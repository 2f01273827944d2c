// Stand-in for the AppLovin consent flow: the existing-user flow completes at once without error.
package com.applovin.sdk

import android.app.Activity
import android.util.Log

class AppLovinCmpService {

    fun showCmpForExistingUser(activity: Activity, listener: OnCompletedListener) {
        Log.i("AppLovinCmpService", "consent flow shown for ${activity.javaClass.simpleName}")
        activity.runOnUiThread { listener.onCompleted(null) }
    }

    fun interface OnCompletedListener {
        fun onCompleted(error: AppLovinCmpError?)
    }
}
