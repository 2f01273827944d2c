package com.caldario.learnanewlanguage.base

import android.app.Activity
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.library.libraryapplovin.AppLovinLoader

/** Base of the main screen: loads the screen's native ad into a container when its remote key is on. */
abstract class BaseLanguageActivity : AppCompatActivity() {
    fun loadNativeAd(activity: Activity, container: LinearLayout?, enabledKey: String) =
        AppLovinLoader("app_lovin_native_id").loadNative(activity, container, null, enabledKey)
}
