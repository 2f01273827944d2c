package tip

import android.view.View
import arrow.Arrow
import highlight.HighlightParameters

/** What is cut clear around the anchor: its shape. */
enum class Highlight { Shape }

/** Space between the anchor and the tip. */
data class Padding(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0)

/** A tour step: a tip view below its anchor, offset by the arrow's height. */
object Tip {
    class Builder {
        private val builder = HighlightParameters.Builder()

        fun anchor(view: View) = apply { builder.setView(view) }
        fun arrow(arrow: Arrow) = apply { builder.setOffset(arrow.height).setShape(arrow.radius, 0f) }
        fun content(view: View) = apply { builder.setContent(view) }
        fun highlight(parts: List<Highlight>) = apply { if (Highlight.Shape !in parts) builder.setShape(0f, 0f) }
        fun padding(padding: Padding) = apply { builder.setPadding(padding.left, padding.top, padding.right, padding.bottom) }
        fun build() = builder.build()
    }
}
