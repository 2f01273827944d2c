/*
 * Configures a shared splash base class: it supplies the view, the next activities, the ad
 * controller, the images and a two-part styled title. runPostInit waits for the ad network, then
 * suspends until consent is settled. GDPR users see the AppLovin consent sheet, and everyone else
 * is allowed ads at once; either path reports the outcome through canRequestAds. onResume sets
 * first-run language defaults: the app locale comes from the device language and falls back to
 * English, and the stored locale is chosen to differ from the selected one.
 */
package com.caldario.learnanewlanguage.ui.splash

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.adjust.AdjustTracker
import app.ads.AdFactoryLoader
import app.core.RemoteConfig
import app.res.ColorResources
import app.res.DrawableIds
import app.res.RawResources
import app.res.StringResources
import app.resource.ids.FontIds
import app.ui.binding.SplashActivityBinding
import ads.AppOpenSplashAd
import ads.InterstitialSplashAd
import splashad.SplashAd
import com.applovin.sdk.AppLovinCmpError
import com.applovin.sdk.AppLovinCmpService
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.caldario.learnanewlanguage.ui.main.MainActivity
import com.caldario.learnanewlanguage.ui.onboarding.NewDesignOnBoardingActivity
import com.library.libraryapplovin.AppLovinAdUnit
import dagger.hilt.android.AndroidEntryPoint
import app.lang.LanguagePreferences
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    override fun getSplashView(): View = SplashActivityBinding.inflate(layoutInflater).apply {
        welcome.run{
           // Every "!" from the layout's welcome text is removed.
           text = text.toString().replace("!","")
        }
        lottie.setAnimation(animationRes)
    }.root

    override fun getMainActivityClass(): Class<*> = MainActivity::class.java

    override fun getNextActivityClass(): Class<*> = NewDesignOnBoardingActivity::class.java

    override suspend fun runPostInit(force: Boolean) {
        // The consent check starts only after this await returns.
        AdFactoryLoader.getInstance().awaitAdNetwork()
        // Wait for the consent flow (GDPR users only) before continuing
        suspendCoroutine<Unit> { continuation ->
            val appLovinSdk = AppLovinSdk.getInstance(this)
            if (appLovinSdk.configuration.consentFlowUserGeography == AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR) {
                // The coroutine stays suspended until ConsentCompletedListener resumes it.
                appLovinSdk.cmpService.showCmpForExistingUser(this, ConsentCompletedListener(continuation))
            } else {
                // Outside GDPR, ads are allowed without any prompt.
                AdFactoryLoader.getInstance().canRequestAds(true)
                continuation.resume(Unit)
            }
            // This runs synchronously inside the block on every call, right after the branch, so
            // it happens before a GDPR user finishes the consent sheet.
            AdjustTracker.init(
                application,
                "YOUR_ADJUST_APP_TOKEN",
                MainActivity::class.java
            )
        }
    }

    /**
     * Each call rechecks the remote flag and first-session state and builds a new ad object.
     */
    override fun getAdController(): SplashAd = if (RemoteConfig.isEnabled("first_session_interstitial") && CoreSharedPreferences.getIsFirstSession()) {
            // The interstitial is used only when the flag is on and this is the first session.
            // Failing either condition falls through to the app-open ad.
            InterstitialSplashAd(AppLovinAdUnit("app_lovin_interstitial_id"))
        } else {
            AppOpenSplashAd(AppLovinAdUnit("app_lovin_app_open_id"))
        }

    override val imageRes: Int
        get() = DrawableIds.img_splash

    override val animationRes: Int
        get() = RawResources.new_design_splash_loading

    override fun getDefaultTextColorRes(): Int = ColorResources.light_black

    override val spannableTitle: Spannable
        get() {
            lateinit var spannableBuilder: SpannableStringBuilder
            val builder = SpannableStringBuilder().also {
                spannableBuilder = it
            }

            // The first part takes the bold font's style. If getFont yields null, the style falls
            // back to Typeface.BOLD. The 0.85f span sizes the part at 85% of the surrounding text.
            ResourcesCompat.getFont(this, FontIds.account_bold).run {
                val styles = arrayOf(
                    RelativeSizeSpan(0.85f),
                    StyleSpan(this?.style ?: Typeface.BOLD)
                )
                // start marks where this part begins, so the spans cover only the text appended
                // next.
                val start = spannableBuilder.length
                spannableBuilder.append(getString(StringResources.splash_app_name_start))
                styles.indices.forEach {
                    spannableBuilder.run {
                        // With INCLUSIVE_EXCLUSIVE, text appended later at the end does not take
                        // these spans, so the second part starts unstyled.
                        setSpan(styles[it], start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }

            // The second part gets the same size reduction, with Typeface.NORMAL as the fallback
            // style.
            ResourcesCompat.getFont(this, FontIds.account_regular).run {
                val styles = arrayOf(
                    RelativeSizeSpan(0.85f),
                    StyleSpan(this?.style ?: Typeface.NORMAL)
                )
                val start = spannableBuilder.length
                spannableBuilder.append(getString(StringResources.splash_app_name_end))
                styles.indices.forEach {
                    spannableBuilder.run {
                        setSpan(styles[it], start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }

            return spannableBuilder
        }

    private class ConsentCompletedListener(private val continuation: Continuation<Unit>) : AppLovinCmpService.OnCompletedListener {
        override fun onCompleted(error: AppLovinCmpError?) {
            // Ads are allowed only when the consent flow reports no error.
            AdFactoryLoader.getInstance().canRequestAds(error == null)

            // The coroutine resumes whether or not there was an error, so runPostInit always
            // continues.
            continuation.resume(Unit)
        }
    }

    @Inject
    lateinit var pref: LanguagePreferences
    override fun onResume() {
        super.onResume()
        val deviceLang = Locale.getDefault().language
        // This runs only while no locale is selected. For example, a device set to "fr" with no
        // supported French locale ends up on Locale("en").
        if (pref.getSelectedLocale() == null) {
            val appLocale =
                pref.getSupportedLocales().firstOrNull { it.language == deviceLang } ?: Locale("en")
            pref.setSelectedLocale(appLocale)
        }

        // Default to a language different from the selected one
        val selectedLocale = pref.getSelectedLocale()
        // This repeats on each resume until a stored locale exists.
        if (selectedLocale != null && pref.getStoredLocale() == null) {
            // For example, a selected "en" targets "es", and any other language, such as "de",
            // targets "en".
            val targetLang = if (selectedLocale.language == "en") "es" else "en"
            val appLocale =
                pref.getSupportedLocales().firstOrNull { it.language == targetLang } ?: Locale(
                    targetLang
                )
            pref.saveLocale(appLocale, true)
        }

    }

}
