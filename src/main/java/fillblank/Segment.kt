/*
 * Immutable line segments, either plain text or a blank. A blank counts as filled only when its
 * placement's placementId matches its own.
 */
package fillblank

sealed class Segment(val text: String) {
    class TextSegment(text: String) : Segment(text)
    class Blank(text: String,
                val isUsed: Boolean,
                val id: Int,
                val placementId: Int,
                val placement: FillBlankPlacement?,
    ) : Segment(text) {
        val isFilled: Boolean get() = placement != null && placement.placementId == placementId
    }
}
