/*
 * Holds per-class ad visibility rules for activities and fragments, plus binders and an enabled
 * flag, all assembled through Builder. Rules are resolved to a three-state VisibilityMode, where
 * NONE means no rule applies. resolveVisibility combines the two levels. An activity rule is
 * overridden only by an opposite fragment rule, and without an activity rule the fragment rule
 * decides. Fragment rules match FragmentNavigator destinations by class name.
 */
package app.visibility

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator

class VisibilityOptions private constructor(
    private val fragmentVisibilities: Map<Class<*>, Boolean>,
    val activityVisibilities: Map<Class<*>, Boolean>,
    val binders: List<ViewBinder>,
    val isEnabled: Boolean
) {

    enum class VisibilityMode {
        SHOW,
        HIDE,
        NONE,
        ;

        /**
         * NONE shows, since only hidden classes carry a rule. For example, wasVisible = true gives
         * true.
         */
        fun resolveShown(wasVisible: Boolean): Boolean = when (this) {
            SHOW -> true
            NONE -> true
            HIDE -> false
        }
    }

    fun resolveVisibility(activity: Activity, dest: NavDestination): VisibilityMode {
        // The lookup uses the exact runtime class, so a subclass of a mapped activity resolves to
        // NONE.
        val mode1 = when (this.activityVisibilities[activity::class.java]) {
            true -> VisibilityMode.SHOW
            false -> VisibilityMode.HIDE
            null -> VisibilityMode.NONE
        }
        return when (mode1) {
            // Example: an activity mapped to true and a destination without a rule (NONE) give
            // SHOW, while a destination mapped to false gives HIDE.
            VisibilityMode.SHOW -> {
                if (resolveForDestination(dest) == VisibilityMode.HIDE) {
                    VisibilityMode.HIDE
                } else
                    VisibilityMode.SHOW
            }

            VisibilityMode.HIDE -> {
                if (resolveForDestination(dest) == VisibilityMode.SHOW) {
                    VisibilityMode.SHOW
                } else {
                    VisibilityMode.HIDE
                }
            }

            // With no activity rule, a non-fragment destination yields NONE.
            VisibilityMode.NONE -> resolveForDestination(dest)
        }
    }

    /**
     * Only fragment destinations carry a class name. Other destination types, such as dialogs or
     * activities, resolve to NONE.
     */
    fun resolveForDestination(dest: NavDestination): VisibilityMode = when (dest) {
        is FragmentNavigator.Destination -> {
            resolveForClassName(dest.className)
        }

        else -> VisibilityMode.NONE
    }

    fun resolveForClassName(clsName: String): VisibilityMode {
        // This is a linear search comparing each key's fully qualified Class.name with the
        // destination's className, so the names must match exactly.
        val kvp = fragmentVisibilities.entries.find { (key, _) -> key.name == clsName }

        return if (kvp != null) {
            if (kvp.value) VisibilityMode.SHOW else VisibilityMode.HIDE
        } else {
            VisibilityMode.NONE
        }
    }

    fun resolveForActivity(activity: Activity): VisibilityMode =
        when (activityVisibilities[activity::class.java]) {
            true -> VisibilityMode.SHOW
            false -> VisibilityMode.HIDE
            null -> VisibilityMode.NONE
        }

    /**
     * Only setEnabled, build and the Builder-receiver extensions are public.
     */
    class Builder {
        private val fragmentVisibilities = mutableMapOf<Class<*>, Boolean>()
        private val activityVisibilities = mutableMapOf<Class<*>, Boolean>()
        private var binders = emptyList<ViewBinder>()
        private var enabled = false
        private fun putVisibility(cls: Class<*>, show: Boolean) {
            // Classes that are neither an Activity nor a Fragment are silently dropped. Adding the
            // same class again overwrites its earlier value.
            if (Activity::class.java.isAssignableFrom(cls)) {
                activityVisibilities[cls] = show
            } else if (Fragment::class.java.isAssignableFrom(cls)) {
                fragmentVisibilities[cls] = show
            }
        }

        /**
         * Declared as a member extension, so it is callable only where a Builder is the receiver.
         * It replaces any earlier binder list.
         */
        fun Builder.excludedBinders(binders: MutableList<ViewBinder>.() -> Unit) {
            val list = mutableListOf<ViewBinder>()
            list.binders()
            this.binders = list.toList()
        }

        /**
         * Records the class with false, so it resolves to HIDE.
         */
        fun Builder.addHiddenClass(cls: Class<*>) {
            putVisibility(cls, false)

        }

        /**
         * Defaults to false when setEnabled is never called.
         */
        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }

        fun build(): VisibilityOptions {
            return VisibilityOptions(fragmentVisibilities, activityVisibilities, binders, enabled)
        }
    }
}
