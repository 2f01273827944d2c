/*
 * Mutable counterparts of Segment, where each subclass's build copies the current field values
 * into a new immutable Segment.
 */
package fillblank

sealed class SegmentBuilder(val text: String) {
    class TextSegmentBuilder(text: String) : SegmentBuilder(text) {
        override fun build(): Segment.TextSegment = Segment.TextSegment(text)
    }
    /**
     * isUsed and placement stay mutable so the editor can refocus or refill a blank before
     * building.
     */
    class BlankBuilder(
        text: String,
        var isUsed: Boolean,
        val id: Int,
        val placementId: Int,
        var placement: FillBlankPlacement?,
    ) : SegmentBuilder(text) {
        override fun build(): Segment.Blank = Segment.Blank(text, isUsed, id, placementId, placement)
    }

    abstract fun build(): Segment
}
