package app.core

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

/** Navigates by the directions that [block] builds on [target], once resumed and while still current. */
fun <T> Fragment.safeNavigateTo(target: T, block: T.() -> NavDirections) = navigateWhenResumed(target.block())
