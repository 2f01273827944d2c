package highlight

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/** Where a tour tip sits against the view it highlights; combine with [with]. */
open class HighlightGravity(val value: Int) {
    fun with(other: HighlightGravity) = HighlightGravity(value or other.value)

    object Top : HighlightGravity(Gravity.TOP)
    object Bottom : HighlightGravity(Gravity.BOTTOM)
    object Start : HighlightGravity(Gravity.START)
    object End : HighlightGravity(Gravity.END)
    object Center : HighlightGravity(Gravity.CENTER_HORIZONTAL)
}

/**
 * One step of a tour: the view to highlight (by id in the screen, or the view itself), the tip shown
 * beside it (a layout, or a view) and where it sits, the clear area around the view (grown by inset,
 * corners rounded by radius), and the tip's margins and distance (offset) from that area.
 */
class HighlightParameters internal constructor(
    @IdRes val id: Int,
    val view: View?,
    @LayoutRes val layout: Int,
    val content: View?,
    val gravity: HighlightGravity,
    val padding: Rect,
    val radius: Float,
    val inset: Float,
    val offset: Float,
) {
    operator fun plus(other: HighlightParameters) = listOf(this, other)

    class Builder {
        private var id = View.NO_ID
        private var view: View? = null
        private var layout = 0
        private var content: View? = null
        private var gravity: HighlightGravity = HighlightGravity.Bottom.with(HighlightGravity.Start)
        private var padding = Rect()
        private var radius = 0f
        private var inset = 0f
        private var offset = 0f

        fun setId(@IdRes id: Int) = apply { this.id = id }
        fun setView(view: View) = apply { this.view = view }
        fun setLayout(@LayoutRes layout: Int) = apply { this.layout = layout }
        fun setContent(content: View) = apply { this.content = content }
        fun setGravity(gravity: HighlightGravity) = apply { this.gravity = gravity }
        fun setPadding(left: Int, top: Int, right: Int, bottom: Int) = apply { padding = Rect(left, top, right, bottom) }
        fun setShape(radius: Float, inset: Float) = apply { this.radius = radius; this.inset = inset }
        fun setOffset(offset: Float) = apply { this.offset = offset }
        fun build() = HighlightParameters(id, view, layout, content, gravity, padding, radius, inset, offset)
    }
}
