/*
 * Builds AnimationCallbacks from the configured Builder and sets it as this animation's listener.
 */
package app.ui2

import android.view.animation.Animation

inline fun Animation.applyAnimationListener(block: (AnimationCallbacks.Builder) -> Unit) {
    setAnimationListener(AnimationCallbacks.Builder().apply(block).build())
}
