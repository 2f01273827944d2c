package slider

import android.view.View
import androidx.viewbinding.ViewBinding
import com.helper.ads.library.core.onboarding.PageAdapter

/**
 * The onboarding pages: each page is a layout, the binding that binds it and the page's bind and
 * slide callbacks, built with [SliderScope.page] (or [SliderScope.addPage]).
 */
class Slider(block: SliderScope.() -> Unit) {
    val pages: List<SliderPage> = SliderScope().apply(block).pages

    fun createAdapter(): PageAdapter = PageAdapter(pages)

    fun isLastPage(position: Int): Boolean = position == pages.size - 1

    class SliderScope {
        internal val pages = mutableListOf<SliderPage>()

        fun <B : ViewBinding> page(layoutId: Int, bind: (View) -> B, block: Page.PageScope<B>.() -> Unit) {
            pages += Page(layoutId, bind, Page.PageScope<B>().apply(block))
        }

        fun <B : ViewBinding> addPage(layoutId: Int, bind: (View) -> B, block: Page.PageScope<B>.() -> Unit) =
            page(layoutId, bind, block)
    }

    companion object {
        fun create(block: SliderScope.() -> Unit): Slider = Slider(block)

        fun createFactoryWithShared(block: SliderScope.() -> Unit): Slider = Slider(block)
    }
}
