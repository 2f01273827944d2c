package highlight

import android.view.Gravity
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/** Where a tour tip sits against the view it highlights; combine with [with]. */
open class HighlightGravity(val value: Int) {
    fun with(other: HighlightGravity) = HighlightGravity(value or other.value)

    object Top : HighlightGravity(Gravity.TOP)
    object Bottom : HighlightGravity(Gravity.BOTTOM)
    object Start : HighlightGravity(Gravity.START)
    object End : HighlightGravity(Gravity.END)
}

/** One step of a tour: the view to highlight (by id), the tip layout shown beside it, and where. */
class HighlightParameters private constructor(
    @IdRes val id: Int,
    @LayoutRes val layout: Int,
    val gravity: HighlightGravity,
) {
    class Builder {
        private var id = 0
        private var layout = 0
        private var gravity: HighlightGravity = HighlightGravity.Bottom.with(HighlightGravity.Start)

        fun setId(@IdRes id: Int) = apply { this.id = id }
        fun setLayout(@LayoutRes layout: Int) = apply { this.layout = layout }
        fun setGravity(gravity: HighlightGravity) = apply { this.gravity = gravity }
        fun build() = HighlightParameters(id, layout, gravity)
    }
}
