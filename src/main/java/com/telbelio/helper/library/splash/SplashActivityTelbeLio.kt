/*
 * Builds the splash screen for subclasses. When getSplashView returns a view, that view is shown
 * as it is. Otherwise the default SplashBinding layout is inflated and filled from the subclass's
 * imageRes, spannableTitle and animationRes, plus the splash colours and app icon.
 */
package com.telbelio.helper.library.splash

import ads.NativeAdBuilder
import ads.resource.ids.AdsResIds
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import app.resource.ids.ColorIds
import com.helper.ads.library.core.ui.BaseSplashActivity
import databinding.SplashBinding

abstract class SplashActivityTelbeLio : BaseSplashActivity() {
    abstract val imageRes: Int

    /**
     * Defaults to the plain app name without styling; subclasses can override it to return spans.
     */
    open val spannableTitle: Spannable
        get() = SpannableString(getAppName())

    open val animationRes: Int
        get() = ColorIds.lottiesplashloading

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val customView = getSplashView()
        // With a custom view, none of the branch below runs: no ad border resource is set and
        // animationRes is never read.
        if (customView != null) {
            setContentView(customView)
        } else {
            NativeAdBuilder.setBorderResource(AdsResIds.ads_border_ad_2)
            val binding = SplashBinding.inflate(layoutInflater)
            setContentView(binding.root)
            binding.root.setBackgroundColor(getSplashBackgroundColor())
            binding.imageView.setImageResource(imageRes)
            binding.titleView.setTextColor(getSplashTextColor())
            binding.subtitleView.setTextColor(getSplashTextColor())
            binding.titleView.text = spannableTitle
            binding.appIconView.setImageDrawable(getAppIcon())
            binding.animationView.setAnimation(animationRes)
        }
    }

    /**
     * Overrides the post-init hook so that it does nothing.
     */
    override fun onPostInit() {
    }
}
