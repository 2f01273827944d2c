package tooltip

import android.view.Gravity
import android.view.View
import highlight.HighlightGravity
import highlight.HighlightParameters
import shapes.Shape

/** Sides of the target a step's content may take. */
enum class Alignment(val gravity: Int) { TOP(Gravity.TOP), BOTTOM(Gravity.BOTTOM) }

/** Space between the target and the content: left, top, right, bottom. */
data class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/** A tour step: a content view beside its target. */
object TourStep {
    class Builder {
        private val builder = HighlightParameters.Builder()

        fun setTarget(view: View) = apply { builder.setView(view) }
        fun setShape(shape: Shape) = apply { builder.setShape(shape.radiusX, shape.inset) }
        fun setContent(view: View) = apply { builder.setContent(view) }
        fun setAlignments(alignments: List<Alignment>) = apply {
            builder.setGravity(HighlightGravity(alignments.firstOrNull()?.gravity ?: Gravity.BOTTOM))
        }
        fun setPadding(padding: Padding) = apply { builder.setPadding(padding.left, padding.top, padding.right, padding.bottom) }
        fun build() = builder.build()
    }
}
