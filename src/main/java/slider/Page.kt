/*
 * Wraps a layout, a binding function and a PageScope as a SliderPage: the animator factory binds
 * the inflated view, and the animator it returns forwards start and progress calls to the
 * callbacks the scope holds.
 */
package slider

import android.view.View
import androidx.viewbinding.ViewBinding

/** A page whose view is bound with [bind]; its scope's callbacks run on bind and while it slides. */
class Page<B : ViewBinding>(
    private val layoutId: Int,
    private val bind: (View) -> B,
    private val scope: PageScope<B>,
) : SliderPage {
    override fun getLayoutId(): Int = layoutId

    /**
     * Each call of the factory runs bind again, so each animator owns its own binding; a callback
     * left unset is skipped.
     */
    override fun getAnimatorFactory(): (View) -> PageAnimator = { view ->
        val binding = bind(view)
        object : PageAnimator {
            override fun start() {
                scope.bindBlock?.invoke(binding)
            }

            override fun setProgress(progress: Float) {
                scope.slideBlock?.invoke(binding, progress)
            }
        }
    }

    /**
     * Holds the callbacks; calling onPageBind or onPageSliding again replaces the earlier block.
     */
    class PageScope<B : ViewBinding> {
        internal var bindBlock: (B.() -> Unit)? = null
        internal var slideBlock: (B.(Float) -> Unit)? = null

        fun onPageBind(block: B.() -> Unit) {
            bindBlock = block
        }

        fun onPageSliding(block: B.(Float) -> Unit) {
            slideBlock = block
        }
    }
}
