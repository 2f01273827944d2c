/*
 * Sets up the application process: core services, the notification icon, a delayed update check,
 * and two separate sets of activity lifecycle callbacks. One set drives the on-resume ad and the
 * other drives the ad visibility controller. Both wait for MainActivity: nothing ad-related is
 * wired until it is created, and destroying it tears that wiring down, so activities created
 * before it are ignored. The class also answers library hooks for notification resources, the
 * native exit ad, revenue logging, the no-internet dialog and flashcard learned-state updates, the
 * last of which writes through db on an IO coroutine.
 */
package com.caldario.learnanewlanguage

import ads.FullscreenAdController
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.core.NO_INTERNET_DIALOG_REQUEST
import app.core.NO_INTERNET_DIALOG_RETRY
import app.core.NoInternetHost
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.caldario.learnanewlanguage.R.anim as AnimRes
import binder.BinderId
import com.caldario.learnanewlanguage.db.AllLangDatabase
import com.caldario.learnanewlanguage.ui.home.HomeFragment
import com.caldario.learnanewlanguage.ui.main.MainActivity
import com.caldario.learnanewlanguage.ui.settings.SettingsFragment
import com.library.libraryapplovin.AppLovinLoader
import config.AdSettings
import core.CoreInitializer
import core.NotificationConfig
import core.NotificationProvider
import core.ResumeAd
import core.RevenueHooks
import core.RevenueLogger
import app.ui2.AppDefaults
import model.FlashcardItem
import callback.WordSelectionCallback
import hooks.AdHooks
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LogHooks
import app.notification.NotificationIcon
import com.caldario.learnanewlanguage.R.color as ColorRes
import app.res.DrawableIds as DrawableRes
import app.res.InjectedApplication
import app.res.LayoutResources as LayoutRes
import app.res.StringResources as StringRes
import app.adjust.AdjustTracker
import update.UpdateChecker
import app.visibility.AdVisibilityController
import app.visibility.VisibilityOptions

class App :
    InjectedApplication(),
    NotificationProvider,
    AdHooks,
    LogHooks,
    RevenueHooks,
    NoInternetHost,
    WordSelectionCallback {

    /**
     * Notification content for the core library uses the vector icon, the same drawable that
     * onCreate saves and schedules.
     */
    override fun notificationConfig() = NotificationConfig(
        iconRes = DrawableRes.vc_notification,
        titleRes = StringRes.notif_default_title,
        contentRes = StringRes.notif_default_text,
    )

    /**
     * Returns ic_notification, a different drawable from the vc_notification used by
     * notificationConfig and onCreate.
     */
    override fun notificationIcon(): Int = DrawableRes.ic_notification

    override fun showNativeAd(activity: Activity, adContainer: LinearLayout?) {
        // Loads the large native ad into adContainer only when the remote enabled key allows it;
        // binder 456 is also listed in the visibility controller's excluded binders in onCreate.
        AppLovinLoader("app_lovin_native_large_id").loadNative(
            activity = activity,
            adContainer = adContainer,
            binderId = BinderId(456),
            enabledKey = "app_lovin_native_large_enabled",
        ) {
            // The trailing lambda styles the loaded ad view with no padding and the exit-native
            // background color.
            setPadding(0)
            setBackgroundColor(getColor(ColorRes.exit_native_color))
        }
    }

    /**
     * Must be assigned before markLearnedKeyword runs, because reading an uninitialized lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var db: AllLangDatabase

    override fun onCreate() {
        super.onCreate()
        // Core setup runs before everything else in onCreate, with the application context and the
        // defaults from AppDefaults.
        CoreInitializer.start(context = applicationContext, defaults = AppDefaults.getDefaults())
        NotificationIcon.instance.saveIconAndSchedule(applicationContext, DrawableRes.vc_notification)
        // The update check runs 10 s after onCreate, off the main thread; the scope is never
        // stored, so nothing cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            delay(10_000)
            UpdateChecker(applicationContext).check()
        }

        val loader = AppLovinLoader("app_lovin_onresume_id")
        // One resume ad serves the whole process and is built once here; the first callback set
        // hands it the main activity and the current activity, and releases it.
        val adOnResume = ResumeAd.Builder(
            loader = loader,
            enabledKey = "app_lovin_onresume_enabled",
        ).apply {
            startDelay = 0
            exitAnim = AnimRes.core_slide_out_bottom
            adLayoutId = LayoutRes.layout_on_resume
            onViewCreated = { }
        }.build()
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            // True only between MainActivity's create and destroy, so started activities are
            // passed to the ad only while the main screen exists.
            private val isMainActivityCreated = AtomicBoolean(false)

            // Shows the on-resume ad when the whole app comes back from the background
            private val lifecycleObserver = object : DefaultLifecycleObserver {
                // Set when the process goes to the background; compareAndSet in onStart consumes
                // it, so each background-to-foreground cycle shows the ad at most once. The
                // catch-up onStart delivered when the observer is added finds the flag false and
                // shows nothing.
                private val isNeedToShowAd = AtomicBoolean(false)

                override fun onStart(owner: LifecycleOwner) {
                    if (isNeedToShowAd.compareAndSet(true, false)) {
                        adOnResume.show()
                    }
                }

                override fun onStop(owner: LifecycleOwner) {
                    isNeedToShowAd.set(true)
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is MainActivity) {
                    isMainActivityCreated.set(true)
                    adOnResume.onMainActivityCreated(activity)
                    // The process observer is added only after the ad has been given the main
                    // activity, so a process-level onStart cannot call show before that.
                    ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                if (isMainActivityCreated.get())
                    adOnResume.setCurrentActivity(activity)
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                if (activity is MainActivity) {
                    isMainActivityCreated.set(false)
                    ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
                    // The resume ad is released together with the main activity and its observer;
                    // the next MainActivity creates and observes it again.
                    adOnResume.release()
                }
            }
        })

        // Debug output is on, HomeFragment and SettingsFragment are registered as hidden classes,
        // and binder 456 is excluded; only MainActivity is given as the host activity.
        val adController = AdVisibilityController(
            debugEnabled = true,
            activity = MainActivity::class.java,
            visibilityOptions = VisibilityOptions.Builder().apply {
                addHiddenClass(cls = HomeFragment::class.java)
                addHiddenClass(cls = SettingsFragment::class.java)
                excludedBinders { add(BinderId(456)) }
                setEnabled(true)
            }.build(),
        )

        AdSettings.instance.update(
            firstScreenAdCount = 0,
            loadSecondScreen = true,
        )
        // Reports fullscreen ad displays to the controller through a method reference; it is
        // registered once per process and never removed here.
        FullscreenAdController.addFullscreenListener(adController::onFullscreenItemShowed)

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // A separate flag from the first callback set, because each set tracks MainActivity on
            // its own.
            private val isMainActivityCreated = AtomicBoolean(false)

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // MainActivity starts the controller and is then attached; any other activity is
                // attached only while MainActivity exists.
                when (activity) {
                    is MainActivity -> {
                        isMainActivityCreated.set(true)
                        adController.start(activity)
                    }

                    else -> {
                        // Если видим не главную, значит нет смысла идти дальше
                        if (!isMainActivityCreated.get()) return
                    }
                }

                adController.attach(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                when (activity) {
                    is MainActivity -> {
                        // The controller is stopped before the flag is cleared; destroying any
                        // other activity is not reported to the controller.
                        adController.stop(activity)
                        isMainActivityCreated.set(false)
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                // Resume is forwarded only while MainActivity exists, which matches the attach
                // rule in onActivityCreated.
                if (isMainActivityCreated.get()) {
                    adController.onResume(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * On an IO coroutine, fetches the learned keywords for the target/source pair, takes the first
     * whose keyword equals the card's word, and writes false to its learned flag by id. When
     * nothing matches, nothing is written. The call returns at once, so callers never see when the
     * update finishes.
     */
    override fun markLearnedKeyword(wordModel: FlashcardItem, targetLang: String, sourceLang: String) {
        CoroutineScope(Dispatchers.IO).launch {
            db.allWordDao.getLearnedKeywords(targetLang, sourceLang).firstOrNull {
                it.keyword == wordModel.word
            }?.let {
                db.allWordDao.updateLearned(it.id, false)
            }
        }
    }


    /** The no-internet dialog over [activity]; its answer goes to the activity as the dialog's fragment result. */
    override fun attach(activity: AppCompatActivity) {
        // Posts the choice as a fragment result under NO_INTERNET_DIALOG_REQUEST, with retry in
        // the bundle, to whichever listener the activity registered for that key.
        fun answer(retry: Boolean) = activity.supportFragmentManager
            .setFragmentResult(NO_INTERNET_DIALOG_REQUEST, bundleOf(NO_INTERNET_DIALOG_RETRY to retry))
        // Not cancelable, so back presses and outside taps cannot close it without an answer; each
        // button sends exactly one result.
        AlertDialog.Builder(activity)
            .setTitle(R.string.no_internet_title)
            .setMessage(R.string.check_internet)
            .setCancelable(false)
            .setPositiveButton(R.string.no_internet_retry) { _, _ ->
                answer(true)
                // The screen starts again and loads anew; still offline, it asks again.
                activity.recreate()
            }
            .setNegativeButton(R.string.no_internet_close) { _, _ -> answer(false) }
            .show()
    }

    override fun onCurrentActivity(activity: AppCompatActivity) {}
    /**
     * Each impression's revenue value goes both to the internal logger and to Adjust, along with
     * two fixed token strings.
     */
    override fun logRevenue(value: Double) {
        RevenueLogger.instance.log(value)
        AdjustTracker.onImpression(value, "ezkqta", "yer0nj")
    }
}
