package slider

import android.view.View

/** One page of a [Slider]: the layout the pager inflates and the animator made for its view. */
interface SliderPage {
    fun getLayoutId(): Int

    fun getAnimatorFactory(): ((View) -> PageAnimator)?
}
