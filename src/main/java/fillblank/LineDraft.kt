/*
 * Line draft whose build turns each segment builder into an immutable Line.
 */
package fillblank

class LineDraft(
    val id: Int,
    val text: String,
    val items: List<SegmentBuilder>,
) {
    fun build() = Line(id, text, items.map { it.build() })
}
