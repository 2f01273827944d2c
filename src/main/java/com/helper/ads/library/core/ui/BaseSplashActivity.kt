/*
 * Runs an app's splash screen: onCreate sets up the window and analytics, then launches a
 * coroutine that starts a consent request, a remote config fetch, ad SDK setup and a minimum-delay
 * timer at the same time. The coroutine waits only for the tasks that the purchase state and the
 * presence of a SplashAdController call for, then runs the post-init hooks and picks the exit: the
 * main activity, the next activity, or an ad shown by the controller. A ValueAnimator reports
 * progress from 0 to 98 to onProgressUpdate while this runs. Subclasses supply the destination
 * classes, the ad controller and the timing and color hooks, and the launch extras are copied to
 * any activity started directly.
 */
package com.helper.ads.library.core.ui

import app.ads.AdFactoryLoader
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.Firebase
import com.helper.ads.library.core.onboarding.BaseOnBoardingActivity
import com.helper.ads.library.core.utils.CoreSharedPreferences
import consent.ConsentManager
import app.core.AndroidUtils
import core.CoreConfig
import app.core.RemoteConfig
import initialization.AdsInitializer
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AnalyticsLogger
import app.notification.NotificationIcon
import app.notification.NotificationPreferences
import splash.SplashAdController
import startup.AppInitSequence
import app.analytics.analytics
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class BaseSplashActivity : AppCompatActivity() {
    /**
     * Lazy, so AdFactoryLoader.getInstance is first called inside the startup coroutine rather
     * than when the activity is constructed.
     */
    private val adManagerLazy by lazy { AdFactoryLoader.getInstance() }
    /**
     * Built in the base constructor, so the open getSplashDuration runs before subclass properties
     * are initialized; an override that reads subclass fields sees their default values. With the
     * default 5000 ms, progress climbs from 0 to 98 over five seconds, and the final 100 is
     * reported by hand on exit.
     */
    private val progressAnimator: ValueAnimator =
        ValueAnimator.ofInt(0, 98).apply {
            addUpdateListener { animation ->
                val v = animation.animatedValue as? Int ?: return@addUpdateListener
                onProgressUpdate(v)
            }
            duration = getSplashDuration()
        }

    /**
     * Called only on the purchase path. It always opens getMainActivityClass and skips
     * getNextActivityClass. When the next class is an onboarding or tutorial subclass, it logs
     * both that screen's start and end events with isPremium set to true.
     */
    private fun proceedToMain() {
        if (BaseOnBoardingActivity::class.java.isAssignableFrom(getNextActivityClass())) {
            // onboarding görüldü ve PREMIUM kullanıcı
            Firebase.analytics.logEvent("on_boarding_start", bundleOf("isPremium" to true))
            Firebase.analytics.logEvent("on_boarding_end", bundleOf("isPremium" to true))
        } else if (BaseTutorialActivity::class.java.isAssignableFrom(getNextActivityClass())) {
            Firebase.analytics.logEvent("tutorial_start", bundleOf("isPremium" to true))
            Firebase.analytics.logEvent("tutorial_end", bundleOf("isPremium" to true))
        }
        val intent = Intent(this, getMainActivityClass())
        // splash'e gelen extra’ları main’e taşı
        this.intent.extras?.let { intent.putExtras(it) }
        startActivity(intent)
        // The first-session flag is written after the main activity is started and before this one
        // finishes.
        CoreSharedPreferences.updateFirstSessionShowMain()
        finish()
    }

    /**
     * Enabled from construction, so it takes every back press while the splash is showing. It only
     * logs an event, so back never closes the screen.
     */
    private class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Firebase.analytics.logEvent("SPLASH_BACK_PRESSED", null)
        }
    }

    /**
     * Logs wall-clock milliseconds under the key "time(ms)". For example, a start at 1000 and a
     * current time of 1350 give 350.
     */
    private fun logElapsedTime(name: String, start: Date) {
        Firebase.analytics.logEvent(name, bundleOf("time(ms)" to Date().time - start.time))
    }

    // --- Lifecycle ---
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ad and core configuration singletons are initialized before any window, analytics or
        // preference work below.
        AdsInitializer.instance().init()
        CoreConfig.init(null)

        // Ekranı tam ekran yap
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // Hides both the status bar and the navigation bar, which together with
        // FLAG_LAYOUT_NO_LIMITS lets the content fill the whole display.
        WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())

        // Bu sayede back buton basina bir tepki uretilmeyecek
        onBackPressedDispatcher.addCallback(this, BackPressedCallback())

        // Uygulama acilisi
        Firebase.analytics.logEvent("SPLASH_PAGE_SEEN", null)
        // Defaults to -1 when the extra is absent, so only the values 0 and 1 log a
        // notification-start event.
        val notificationType = intent.getIntExtra("from_notif_type", -1)
        if (notificationType == 0) Firebase.analytics.logEvent("APP_START_DEFAULT_NOTIF", null)
        else if (notificationType == 1) Firebase.analytics.logEvent("APP_START_PERIODIC_NOTIF", null)

        applyStatusBarColor(getSplashBackgroundColor())

        // tryInit must come before the counter and flag writes that follow, since those go through
        // the same preferences.
        CoreSharedPreferences.tryInit(this)
        CoreSharedPreferences.incrementAppOpenCount()
        CoreSharedPreferences.updateFirstSessionInSplash()
        // Started before the coroutine, so progress moves while the startup tasks are pending.
        progressAnimator.start()

        // Runs on the main thread and is cancelled if the activity is destroyed, so a splash that
        // closes early abandons the remaining steps.
        lifecycleScope.launch {
            // async starts at once; this only wraps the consent callback as a suspension. If the
            // callback never fires, any path that awaits this deferred never proceeds.
            val consentDeferred = async {
                suspendCoroutine<Boolean> { continuation ->
                    Firebase.analytics.logEvent("CONSENT_START", null)
                    val start = Date()
                    ConsentManager.requestConsent(this@BaseSplashActivity, false) {
                        logElapsedTime("CONSENT_INIT", start)
                        Firebase.analytics.logEvent("CONSENT_INIT_SUCCESS", null)
                        continuation.resume(it)
                    }
                }
            }
            // Always resumes with true, whether the fetch succeeded or failed, so a failed fetch
            // never blocks startup; only the analytics event differs.
            val remoteDeferred = async {
                suspendCoroutine<Boolean> { continuation ->
                    val start = Date()
                    Firebase.analytics.logEvent("REMOTE_CONFIG_START", null)
                    RemoteConfig.fetch { success ->
                        logElapsedTime("REMOTE_CONFIG_INIT", start)
                        Firebase.analytics.logEvent(
                            if (success) "REMOTE_CONFIG_SUCCESS" else "REMOTE_CONFIG_FAIL",
                            null
                        )
                        // Sonuç ne olursa olsun true dön
                        continuation.resume(true)
                    }
                }
            }
            // Called with an empty callback and not awaited, so ad SDK setup continues in the
            // background.
            adManagerLazy.initAdMost(this@BaseSplashActivity) {
            }
            // Completes about getMinDelayMs after launch, for example 2000 ms, and immediately
            // with the default of 0. The suspendCoroutine after the delay resumes at once and adds
            // no wait.
            val minDelayDeferred = async {
                delay(getMinDelayMs())
                // Hemen devam eden boş askıya alma
                suspendCoroutine<Unit> { it.resume(Unit) }
            }
            adManagerLazy.tryNetworkInit(this@BaseSplashActivity)

            // Wait set: a purchased app waits for remote config, plus the minimum delay when there
            // is no ad controller. Otherwise it also waits for consent. The minimum delay is
            // therefore enforced only when no ad will be shown, and on the purchase path consent
            // keeps running without being awaited.
            if (CoreSharedPreferences.purchaseIsActive) {
                NotificationIcon.setEnabled(this@BaseSplashActivity, false)
                NotificationPreferences.apply(this@BaseSplashActivity, false)
                if (getAdController() == null) {
                    awaitAll(remoteDeferred, minDelayDeferred)
                } else {
                    awaitAll(remoteDeferred)
                }
            } else {
                if (getAdController() == null) {
                    awaitAll(consentDeferred, remoteDeferred, minDelayDeferred)
                } else {
                    awaitAll(consentDeferred, remoteDeferred)
                }
            }
            // --- POST INIT ---
            AppInitSequence.getInstance().run(this@BaseSplashActivity)
            // A child coroutine that only times the ad network for analytics. Navigation below
            // does not wait for it.
            launch {
                val start = Date()
                adManagerLazy.awaitAdNetwork()
                logElapsedTime("AD_NETWORK_INT", start)
            }
            // onPostInit runs before the suspending runPostInit, and navigation waits until
            // runPostInit returns.
            onPostInit()
            AnalyticsLogger.log(null, "POST_INIT started")
            runPostInit(CoreSharedPreferences.purchaseIsActive)
            AnalyticsLogger.log(null, "POST_INIT completed")
            // The placement is computed once, after remote config is ready, and reused by both ad
            // branches.
            val placement = getAppOpenAdPlacement()

            // purchaseIsActive is read again here, so a change made during runPostInit decides the
            // exit.
            if (CoreSharedPreferences.purchaseIsActive) {
                proceedToMain()
                return@launch
            }
            CoreSharedPreferences.tryInit(this@BaseSplashActivity)
            // Tutorial gösterimi
            if (shouldShowTutorial()) {
                // Example: with isFirstSessionRequired false (the default), the tutorial opens
                // only when this is the first session. With it true, the tutorial opens only on
                // later sessions. When the xor is false, the ad path runs instead.
                val canShowTutorial =
                    CoreSharedPreferences.getIsFirstSession() xor isFirstSessionRequired()
                if (canShowTutorial) {
                    // Paused rather than cancelled, then forced to 100 so the UI shows completion
                    // before the activity changes.
                    progressAnimator.pause()
                    onProgressUpdate(100)
                    startActivity(
                        Intent(
                            this@BaseSplashActivity,
                            getNextActivityClass()
                        ).apply {
                            this@BaseSplashActivity.intent.extras?.let { putExtras(it) }
                        })
                    finish()
                } else {
                    // When a controller exists, this activity neither starts nor finishes anything
                    // here. Leaving the splash is left to the controller, which receives the next
                    // activity class, and progress reaches 100 only when its onFinished runs.
                    val controller = getAdController()
                    if (controller != null) {
                        controller.setOnFinished {
                            progressAnimator.pause()
                            onProgressUpdate(100)
                        }
                        controller.show(
                            this@BaseSplashActivity,
                            placement,
                            getNextActivityClass()
                        )
                    } else {
                        // With no controller, the next activity opens directly with the launch
                        // extras and the splash finishes.
                        progressAnimator.pause()
                        onProgressUpdate(100)
                        startActivity(
                            Intent(
                                this@BaseSplashActivity,
                                getNextActivityClass()
                            ).apply {
                                this@BaseSplashActivity.intent.extras?.let {
                                    putExtras(
                                        it
                                    )
                                }
                            })
                        finish()
                    }
                }
            } else {
                // Önce reklam göster denenecek, sonra akış devam edecek
                val controller = getAdController()
                if (controller != null) {
                    controller.setOnFinished {
                        progressAnimator.pause()
                        onProgressUpdate(100)
                    }
                    controller.show(this@BaseSplashActivity, placement, getNextActivityClass())
                } else {
                    progressAnimator.pause()
                    onProgressUpdate(100)
                    val currentActivity = this@BaseSplashActivity
                    currentActivity.startActivity(
                        Intent(
                            currentActivity,
                            getNextActivityClass()
                        ).apply {
                            currentActivity.intent.extras?.let {
                                putExtras(
                                    it
                                )
                            }
                        }
                    )
                    currentActivity.finish()
                }
            }
        }
    }

    /**
     * Resource fallbacks used by getSplashBackgroundColor and getSplashTextColor when the remote
     * color cannot be used.
     */
    open fun getDefaultBackgroundColorRes(): Int = android.R.color.white
    open fun getDefaultTextColorRes(): Int = android.R.color.black

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to take effect.
     */
    fun applyStatusBarColor(color: Int) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * Destination on the purchase path only; non-purchase paths use getNextActivityClass.
     */
    abstract fun getMainActivityClass(): Class<*>

    /**
     * Returns the class of the next activity to start after splash screen.
     * @return The class of the next activity. */
    abstract fun getNextActivityClass(): Class<*>

    /**
     * Defaults to the launcher icon from the package manager.
     */
    open fun getAppIcon(): Drawable {
        return packageManager.getApplicationIcon(applicationInfo)
    }

    open fun getSplashView(): View? = null

    /**
     * Splash'ten çıkmadan önce gösterilecek reklam; null ise reklam gösterilmez. */
    abstract fun getAdController(): SplashAdController?
    open fun shouldShowTutorial(): Boolean = false
    /**
     * Reads the label declared for the application, not for this activity.
     */
    protected fun Context.getAppName(): String =
        this.applicationInfo.loadLabel(this.packageManager).toString()

    /**
     * Returns "app_open_enable_from_module" only when the remote flag is on and the launch extras
     * carry from_module set to true. For example, with the flag off, "app_open_enabled" is
     * returned even for a module launch.
     */
    protected fun getAppOpenAdPlacement(): String {
        return if (RemoteConfig.isEnabled("app_open_enabled")) {
            return if (intent.extras?.getBoolean("from_module") == true) "app_open_enable_from_module"
            else "app_open_enabled"
        } else "app_open_enabled"
    }

    /**
     * Reads the "splash_background_color" value through AndroidUtils and falls back to the
     * resolved resource color.
     */
    protected fun getSplashBackgroundColor(): Int =
        AndroidUtils.parseColorOrDefault(
            "splash_background_color",
            ContextCompat.getColor(this, getDefaultBackgroundColorRes())
        )

    /**
     * Same lookup as the background color, using the "splash_text_color" key and the text color
     * resource.
     */
    protected fun getSplashTextColor(): Int =
        AndroidUtils.parseColorOrDefault(
            "splash_text_color",
            ContextCompat.getColor(this, getDefaultTextColorRes())
        )

    /**
     * Main-thread: her progress güncellemesinde çağrılır.
     * Sadece UI güncellemesi yaparsın (TextView.setText, ProgressBar.progress, animasyon başlat/durdur vb.)
     * Düşük maliyetli tutmaya dikkat et.
     */
    open fun onProgressUpdate(progress: Int) {
        // Varsayılan: no-op
    }

    /**
     * Main-thread: consent/remote config beklendikten sonra, runPostInit'ten ÖNCE çağrılır.
     * Burada hafif UI işleri yapılabilir.
     * Büyük / bloklayıcı işin varsa runPostInit içinde yap (suspend).
     */
    open fun onPostInit() {
        // Varsayılan: no-op
    }

    /**
     * Main-thread (suspend içinde çağrılır).
     * Uzun süren işleri burada yap.
     * Varsayılan olarak boş bırakılmıştır; uygulama özelindeki init işlerini buraya koy.
     */
    protected open suspend fun runPostInit(
        purchaseIsActive: Boolean
    ) {
        // app-specific heavy init burada
    }

    /**
     * Progress animasyonunun süresi.
     */
    open fun getSplashDuration(): Long = 5000L

    /**
     * Splash ekranında beklenecek minimum süre.
     */
    open fun getMinDelayMs(): Long = 0L

    /**
     * shouldShowTutorial açıkken isFirstSession ile xor'lanır; sonuç true ise reklamsız
     * doğrudan sonraki ekrana geçilir.
     */
    open fun isFirstSessionRequired():Boolean = false

    companion object
}
