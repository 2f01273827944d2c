/*
 * Adapts three lambdas to Animation.AnimationListener, forwarding each callback with its animation
 * argument. The nested Builder lets callers set only the end handler, while start and repeat stay
 * no-ops.
 */
package app.ui2

import android.view.animation.Animation

class AnimationCallbacks(
    private val onStart: (Animation?) -> Unit,
    private val onEnd: (Animation?) -> Unit,
    private val onRepeat: (Animation?) -> Unit,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        onStart(animation)
    }

    override fun onAnimationEnd(animation: Animation?) {
        onEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animation?) {
        onRepeat(animation)
    }

    class Builder {
        /**
         * No-op defaults mean build always yields a listener with three callable handlers.
         */
        private var startBlock: (Animation?) -> Unit = {}
        private var endBlock: (Animation?) -> Unit = {}
        private var repeatBlock: (Animation?) -> Unit = {}

        fun setOnEnd(block: (Animation?) -> Unit) {
            this.endBlock = block
        }

        fun build() = AnimationCallbacks(startBlock, endBlock, repeatBlock)
    }
}
