/*
 * Built quiz state; it is complete when every blank is filled, and also when there are no blanks.
 */
package fillblank

class Quiz(val lines: List<Line>, val placements: List<FillBlankPlacement>) {
    val isComplete get() = lines.flatMap { it.items }.filterIsInstance<Segment.Blank>().all { it.isFilled }
}
