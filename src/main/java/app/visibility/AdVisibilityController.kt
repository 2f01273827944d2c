/*
 * Drives ad visibility through the AdManager singleton by following the app's activities and
 * navigation destinations. attach adds a fragment-attach listener. When a non-dialog fragment has
 * a NavController, the activity's VisibilityViewModel is marked handled, and each destination
 * change resolves visibility through VisibilityOptions. onResume reads the same view model,
 * caching whether the activity's lifecycle scope has ad jobs. It then picks activity-level rules
 * or the current navigation destination. The `visible` flag, lastActivity and lastDestination
 * carry state between these callbacks. start turns the manager on and registers the fullscreen
 * listener, and stop turns it off and restores VISIBLE.
 */
package app.visibility

import ads.AdType
import ads.FullscreenAdController
import com.helper.ads.library.core.utils.AdManager
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.helper.ads.library.core.onboarding.BaseOnBoardingActivity
import com.helper.ads.library.core.ui.BaseSplashActivity
import com.helper.ads.library.core.utils.hasAdJobs
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class AdVisibilityController(
    debugEnabled: Boolean,
    activity: Class<*>,
    visibilityOptions: VisibilityOptions,
) {
    /**
     * Starts from debugEnabled and is overwritten by each resolveShown result.
     * onFullscreenItemShowed and the main-activity branch of onResume set it directly.
     */
    private var visible: Boolean = debugEnabled
    private val mainActivityClass: Class<*> = activity
    private val options: VisibilityOptions = visibilityOptions

    companion object

    /**
     * Held weakly so the activity can still be collected. onResume compares it with the resuming
     * activity to tell a re-resume from a switch to another activity.
     */
    private var lastActivity: WeakReference<Activity>? = null
    /**
     * Set by each destination change. onResume compares it with the current back-stack destination
     * to decide whether NONE should keep or reset visibility.
     */
    private var lastDestination: NavDestination? = null

    private fun onFragmentCreated(
        vmo: VisibilityViewModel,
        activity: Activity,
        manager: FragmentManager,
        fr: Fragment,
    ) {
        // Dialogs are skipped, so they neither mark the activity handled nor add destination
        // listeners.
        if (fr is DialogFragment) {
            return
        }
        val d = findNavController(fr)
        if (d != null) {
            // Once handled, onResume takes the navigation branch instead of activity rules. Each
            // non-dialog fragment that resolves a controller adds its own listener.
            vmo.isHandled = true
            d.addOnDestinationChangedListener { controller, dest, args ->
                onDestinationChanged(activity, controller, dest, args)
            }
        }
    }

    private fun onDestinationChanged(
        activity: Activity,
        controller: NavController,
        dest: NavDestination,
        bundle: Bundle?,
    ) {
        lastDestination = dest
        lastActivity = WeakReference(activity)
        // Example: an activity mapped to false gives HIDE, but a destination fragment mapped to
        // true turns that into SHOW, so visible becomes true and the ads get VISIBLE.
        visible = options.resolveVisibility(activity, dest).resolveShown(visible)
        val visibility = if (visible) View.VISIBLE else View.GONE
        val backStackEntry = controller.currentBackStackEntry
        if (backStackEntry != null) {
            // The update is deferred until the back-stack entry reaches RESUMED, so visibility
            // changes when the destination is actually on screen.
            backStackEntry.lifecycleScope.launch controller@{
                backStackEntry.lifecycle.withResumed {
                    AdManager.getInstance().setVisibility(visibility, canInitAll = true)
                }
            }
        } else {
            // With no back-stack entry, the visibility is applied at once.
            AdManager.getInstance().setVisibility(visibility, canInitAll = true)
        }
    }

    private fun findNavController(fragment: Fragment): NavController? {
        // The Navigation library's findNavController throws when the fragment is not inside a
        // navigation host. That exception becomes null, so such fragments are ignored.
        return try {
            fragment.findNavController()
        } catch (e: Exception) {
            null
        }
    }

    fun attach(activity: Activity) {
        if (activity is FragmentActivity) {
            // The view model is scoped to the activity, so isHandled and adJobsActive survive
            // configuration changes.
            val vmo = ViewModelProvider(activity)[VisibilityViewModel::class.java]
            activity.supportFragmentManager.addFragmentOnAttachListener { manager, fr ->
                onFragmentCreated(vmo, activity, manager, fr)
            }
        }
    }

    fun onResume(activity: Activity) {
        AdManager.getInstance().setActive(true)
        if (activity is ComponentActivity) {
            val vmo = ViewModelProvider(activity)[VisibilityViewModel::class.java]
            // hasAdJobs is evaluated once per view model and then cached.
            if (vmo.adJobsActive == null) {
                vmo.adJobsActive = activity.lifecycleScope.coroutineContext.hasAdJobs()
            }
            if (vmo.adJobsActive == true && !vmo.isHandled) {
                // When the same activity resumes again, only an explicit SHOW or HIDE is applied.
                // NONE leaves both the ads and `visible` untouched.
                if (lastActivity?.get() == activity) {
                    lastActivity = WeakReference(activity)
                    when (options.resolveForActivity(activity)) {
                        VisibilityOptions.VisibilityMode.SHOW -> View.VISIBLE
                        VisibilityOptions.VisibilityMode.HIDE -> View.GONE
                        VisibilityOptions.VisibilityMode.NONE -> null
                    }?.let { visibility ->
                        AdManager.getInstance().setVisibility(visibility, canInitAll = false)
                    }
                } else {
                    // When a different activity resumes, `visible` is recomputed, and NONE
                    // resolves to shown.
                    lastActivity = WeakReference(activity)
                    visible = options
                        .resolveForActivity(activity)
                        .resolveShown(visible)
                    val visibility = if (visible) View.VISIBLE else View.GONE
                    AdManager.getInstance().setVisibility(visibility, canInitAll = false)
                }
            } else if (vmo.adJobsActive == true && vmo.isHandled) {
                val last = lastActivity?.get()
                if (last != activity) {
                    lastActivity = WeakReference(activity)
                }

                // Only the first top-level NavHostFragment is consulted, and nothing happens if
                // there is none.
                if (activity is FragmentActivity) {
                    activity.supportFragmentManager.fragments
                        .filterIsInstance<NavHostFragment>()
                        .firstOrNull()?.let { navHostFragment ->
                            findNavController(navHostFragment)?.let { navController ->
                                navController.currentBackStackEntry?.let { backStackEntry ->
                                    if (backStackEntry.destination == lastDestination) {
                                        val visibility = when (options.resolveVisibility(
                                            activity,
                                            backStackEntry.destination
                                        )) {
                                            VisibilityOptions.VisibilityMode.SHOW -> View.VISIBLE
                                            VisibilityOptions.VisibilityMode.HIDE -> View.GONE
                                            VisibilityOptions.VisibilityMode.NONE -> null
                                        }
                                        visibility?.let {
                                            AdManager.getInstance()
                                                .setVisibility(
                                                    it,
                                                    canInitAll = false
                                                )
                                        }
                                    } else {
                                        visible = options.resolveVisibility(
                                            activity,
                                            backStackEntry.destination
                                        ).resolveShown(visible)
                                        val visibility = if (visible) View.VISIBLE else View.GONE
                                        AdManager.getInstance()
                                            .setVisibility(visibility, canInitAll = false)
                                    }
                                }
                            }
                        }
                }
            } else if (vmo.adJobsActive == false && mainActivityClass.isAssignableFrom(activity::class.java)) {
                lastActivity = WeakReference(activity)
                visible = false
            }
        }
    }

    /**
     * Called through the listener registered in start. The weak reference may already be cleared,
     * and then activityRef is null, which passes both type checks.
     */
    fun onFullscreenItemShowed(activity: WeakReference<Activity?>, adType: AdType) {
        val activityRef = activity.get()
        // Onboarding and splash screens are excluded. The ad is hidden, yet visible becomes true,
        // as a later NONE resolution also gives.
        if (activityRef !is BaseOnBoardingActivity && activityRef !is BaseSplashActivity) {
            AdManager.getInstance().setVisibility(View.GONE, canInitAll = true)
            visible = true
        }
    }

    fun start(activity: Activity) {
        // A bound method reference is registered on every call to start.
        FullscreenAdController.addFullscreenListener(this::onFullscreenItemShowed)
        AdManager.getInstance().apply {
            setActive(true)
            setEnabled(options.isEnabled)
            setBinders(options.binders)
        }
    }

    fun stop(activity: Activity) {
        AdManager.getInstance().apply {
            setActive(false)
            setEnabled(false)
            // Once the manager is disabled, visibility is reset to VISIBLE with canInitAll true.
            setVisibility(View.VISIBLE, canInitAll = true)
        }
    }

}
