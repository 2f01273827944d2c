/*
 * Maps tooltip options onto a HighlightParameters.Builder: each setter passes its values to the
 * wrapped builder and returns this Builder for chaining, and build returns whatever the wrapped
 * builder builds.
 */
package tooltip

import android.view.Gravity
import android.view.View
import highlight.HighlightGravity
import highlight.HighlightParameters
import shape.RoundedRectShape

/** Sides of the anchor a tooltip may take. */
sealed class TooltipPosition(val gravity: Int) {
    object Top : TooltipPosition(Gravity.TOP)
    object Bottom : TooltipPosition(Gravity.BOTTOM)
}

/** Space between the anchor and the tooltip. */
data class Margins(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0)

/** A tour step: a tooltip view beside its anchor. */
class HintTooltipBuilder private constructor() {
    class Builder {
        private val builder = HighlightParameters.Builder()

        fun setAnchor(view: View) = apply { builder.setView(view) }
        fun setContent(view: View) = apply { builder.setContent(view) }
        /**
         * Only radiusX and inset are passed on; radiusY is not used.
         */
        fun setShape(shape: RoundedRectShape) = apply { builder.setShape(shape.radiusX, shape.inset) }
        /**
         * Only the first position counts, and an empty list falls back to BOTTOM; for example,
         * [Top, Bottom] gives Gravity.TOP.
         */
        fun setPositions(positions: List<TooltipPosition>) = apply {
            builder.setGravity(HighlightGravity(positions.firstOrNull()?.gravity ?: Gravity.BOTTOM))
        }
        fun setMargins(margins: Margins) = apply { builder.setPadding(margins.left, margins.top, margins.right, margins.bottom) }
        fun setOffset(offset: Float) = apply { builder.setOffset(offset) }
        fun build() = builder.build()
    }
}
