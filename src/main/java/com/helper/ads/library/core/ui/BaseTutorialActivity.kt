package com.helper.ads.library.core.ui

import ads.NativeAdSize
import ads.NativeAdSize.NativeAdSizeType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the tutorial shown after the splash: the subclass gives its content view, the number of
 * pages and the native ad size per size type.
 */
abstract class BaseTutorialActivity : AppCompatActivity() {
    abstract val pageCount: Int

    abstract fun createContentView(layoutInflater: LayoutInflater): View

    abstract fun getNativeAdSize(type: NativeAdSizeType): NativeAdSize

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createContentView(layoutInflater))
    }
}
