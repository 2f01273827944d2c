package app.highlight

import android.view.Gravity
import android.view.View
import app.shape.HighlightShape
import highlight.HighlightGravity
import highlight.HighlightParameters

/** Where a tip sits: a side of the highlighted view, and where along it; combine with +. */
sealed interface HighlightPosition {
    val gravity: Int

    operator fun plus(other: HighlightPosition) = listOf(this, other)

    enum class Side(override val gravity: Int) : HighlightPosition { TOP(Gravity.TOP), BOTTOM(Gravity.BOTTOM) }
    enum class Anchor(override val gravity: Int) : HighlightPosition {
        START(Gravity.START), CENTER(Gravity.CENTER_HORIZONTAL), END(Gravity.END)
    }
}

/** Space between the highlighted view and its tip. */
data class HighlightPadding(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0)

/** A tour step built from the view itself and a tip view. */
object Highlight {
    class Builder {
        private val builder = HighlightParameters.Builder()

        fun setView(view: View) { builder.setView(view) }
        fun setLabel(label: View) { builder.setContent(label) }
        fun setShape(shape: HighlightShape) { builder.setShape(shape.radiusX, shape.inset) }
        fun setPosition(positions: List<HighlightPosition>) {
            builder.setGravity(HighlightGravity(positions.fold(0) { flags, it -> flags or it.gravity }))
        }
        fun setPadding(padding: HighlightPadding) { builder.setPadding(padding.left, padding.top, padding.right, padding.bottom) }
        fun build() = builder.build()
    }
}
