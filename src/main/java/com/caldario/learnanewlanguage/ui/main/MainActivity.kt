/*
 * Hosts the app's navigation and ads, applying the saved locale before the base context attaches.
 * As AdHost it sends banner and native requests to one shared native config, and interstitial
 * requests to a new config on each call. onCreate inflates the layout, attaches a native ad,
 * initializes the ad and preference helpers, writes false under IS_FIRST_SESSION and pads the root
 * for system bars. onStart and onStop add and remove a navigation listener that hides the native
 * container on the home and settings screens.
 */
package com.caldario.learnanewlanguage.ui.main

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import ads.NativeAdSize
import app.ui.binding.MainActivityBinding
import core.AdApplication
import core.AdHost
import app.category.AppSettings as AppRepository
import app.di2.DatabaseProvider
import app.notification.NotificationHelper
import provider.AdHelperProvider
import com.helper.ads.library.core.utils.AdManager
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.helper.ads.library.core.utils.attachAd
import com.caldario.learnanewlanguage.R
import com.caldario.learnanewlanguage.db.AllLangDatabase
import com.caldario.learnanewlanguage.network.Api
import com.caldario.learnanewlanguage.ui.home.HomeFragment
import com.caldario.learnanewlanguage.ui.home.MonetDialogFragment
import com.caldario.learnanewlanguage.ui.settings.SettingsFragment
import com.library.libraryapplovin.NativeAdConfig
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), AdHost {

    @Inject
    lateinit var db: AllLangDatabase

    @Inject
    lateinit var api: Api

    @Inject
    lateinit var repository: AppRepository

    private val nativeAdConfig = NativeAdConfig("app_lovin_native_id")

    /**
     * Created at construction time, before onCreate; onCreate later invokes it to show the dialog.
     */
    private val launcher = NotificationHelper.register(this)

    /**
     * Kept so that onStop can remove the same listener instance that onStart added; it is null
     * while the activity is stopped.
     */
    private var destinationListener: NavController.OnDestinationChangedListener? = null

    /**
     * Hilt field injection has not happened yet at this point, so the selected locale is read
     * through the entry point instead. A missing locale falls back to the device default, and a
     * null context is passed on unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        newBase?.let {
            val databaseProvider = EntryPointAccessors.fromApplication(it, DatabaseProvider::class.java)
            with(databaseProvider.factory.getSelectedLocale()) {
                val loc = this ?: Locale.getDefault()
                super.attachBaseContext(createLocalizedContext(it, loc.language))
            }
        } ?: super.attachBaseContext(null)
    }

    /**
     * Only the language code of the locale is kept, so the en-GB locale becomes plain en. The call
     * also changes the process-wide default locale.
     */
    private fun createLocalizedContext(context: Context, languageCode: String): Context {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return context.createConfigurationContext(config)
    }

    fun restartActivity() {
        recreate()
    }

    /**
     * Builds a new config on every call, unlike the single nativeAdConfig that banners and native
     * ads reuse.
     */
    override fun getInterstitialConfig(): NativeAdConfig? = NativeAdConfig("app_lovin_interstitial_id")

    /**
     * Banners go through the native ad config with the same call that showNativeAd makes.
     */
    override fun showBanner(
        activity: Activity, context: LinearLayout?, type: String?, listener: ((success: Boolean) -> Unit)?
    ) {
        nativeAdConfig.showAd(activity, context, AdHelperProvider.factory(), type, listener)
    }

    override fun showInterstitial(
        activity: Activity, context: LinearLayout?, type: String?, listener: ((success: Boolean) -> Unit)?
    ) {
        getInterstitialConfig()?.showAd(activity, context, AdHelperProvider.factory(), type, listener)
    }

    /**
     * size is not passed on, so every size is shown the same way.
     */
    override fun showNativeAd(
        activity: Activity, context: LinearLayout?, size: NativeAdSize.NativeAdSizeType, type: String?, listener: ((success: Boolean) -> Unit)?
    ) {
        nativeAdConfig.showAd(activity, context, AdHelperProvider.factory(), type, listener)
    }

    /**
     * Runs action only when the first-session flag is set and reports whether it ran; otherwise
     * action is skipped and false is returned.
     */
    override fun handleFirstSession(
        activity: Activity, lifecycleOwner: LifecycleOwner, typeInterAd: String?, typeNativeAd: String?, action: Runnable?
    ): Boolean = if (CoreSharedPreferences.getIsFirstSession()) {
        action?.run()
        true
    } else {
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(MainActivityBinding.inflate(layoutInflater)) {
            setContentView(root)
            attachAd {
                native(nativeContainer, NativeAdSize.NativeAdSizeType.NATIVE_BANNER_LARGE, "app_lovin_native_enabled") {
                    setButtonColor(ContextCompat.getColor(this@MainActivity, R.color.native_btn_color))
                }
            }
            AdManager.initialize(this@MainActivity)
            CoreSharedPreferences.tryInit(this@MainActivity)
            (application as? AdApplication)?.initAds(this@MainActivity, null)
            loadNativeAd(this@MainActivity, null, "app_lovin_native_enabled")

            // Runs on every onCreate, after the ad setup above has already happened.
            with(CoreSharedPreferences) {
                pref?.edit()?.putBoolean("IS_FIRST_SESSION", false)?.apply()
            }

            launcher.invoke { _ ->
                MonetDialogFragment.show(this@MainActivity)
            }

            // Pads the root by the system bar insets and returns CONSUMED, so child views receive
            // no further insets.
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                root.updatePadding(
                    left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = systemBars.bottom
                )
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val navListener = NavController.OnDestinationChangedListener { _, destination, _ ->
            val className = (destination as? FragmentNavigator.Destination)?.className

            // Looked up again on each destination change instead of being cached.
            val nativeContainer = findViewById<View>(R.id.native_container)

            val isHomeOrSettings =
                className == SettingsFragment::class.java.name || className == HomeFragment::class.java.name

            // The native ad container is hidden on the home and settings screens
            nativeContainer.visibility = if (isHomeOrSettings) View.GONE else View.VISIBLE
        }
        destinationListener = navListener
        // Added on each start and removed on each stop, so at most one listener from this activity
        // is registered at a time.
        findNavController(R.id.main_nav_host).addOnDestinationChangedListener(navListener)
    }

    override fun onStop() {
        super.onStop()
        // Clearing the reference after removal makes a second stop without a start do nothing.
        destinationListener?.let { findNavController(R.id.main_nav_host).removeOnDestinationChangedListener(it) }
        destinationListener = null
    }
}
