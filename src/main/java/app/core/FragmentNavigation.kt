/*
 * Defers Navigation-component moves from a fragment until it is resumed. It then performs them
 * only if the controller's current destination is still this fragment's class, which drops
 * navigations requested by a fragment that is no longer on top. The argument variants build the
 * direction lazily from a callback. The FragmentNavigation object accepts the direction under
 * either of two parameter names and uses the first one that is non-null.
 */
package app.core

import androidx.navigation.NavDirections
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

private fun Fragment.isCurrentDestination(): Boolean {
    val destination = findNavController().currentDestination

    // Matching is by class name, so any destination backed by the same fragment class counts as
    // current, and other destination kinds never match.
    return when (destination) {
        is FragmentNavigator.Destination -> destination.className == this::class.java.name
        is DialogFragmentNavigator.Destination -> destination.className == this::class.java.name
        else -> false
    }
}

private fun Fragment.navigateIfCurrent(direction: NavDirections) {
    if (isCurrentDestination()) {
        findNavController().navigate(direction)
    }
}

fun Fragment.navigateWhenResumed(direction: NavDirections) {
    lifecycleScope.launch {
        // wait until the lifecycle is at least RESUMED
        lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
            // The withStateAtLeast block does not suspend, so the navigation runs in a new
            // coroutine tied to the view lifecycle and is cancelled if the view is destroyed
            // first.
            viewLifecycleOwner.lifecycleScope.launch {
                navigateIfCurrent(direction)
            }
        }
    }
}

// ============================================
// Navigation With Optional Argument
// ============================================

private fun Fragment.navigateWithArgIfCurrent(
    arg: Any?,
    navDirection: (Any?) -> NavDirections?
) {
    if (isCurrentDestination()) {
        navDirection(arg)?.let {
            findNavController().navigate(it)
        }
    }
}

fun Fragment.navigateWithArgWhenResumed(
    arg: Any?,
    navDirection: (Any?) -> NavDirections?
) {
    lifecycleScope.launch {
        // wait until the lifecycle is at least RESUMED
        lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
            viewLifecycleOwner.lifecycleScope.launch {
                navigateWithArgIfCurrent(arg, navDirection)
            }
        }
    }
}

/** Callers name the direction either way. */
object FragmentNavigation {
    fun navigateWhenResumed(
        fragment: Fragment,
        directions: NavDirections? = null,
        directionsProvider: NavDirections? = null,
    ) {
        (directions ?: directionsProvider)?.let { fragment.navigateWhenResumed(it) }
    }
}
