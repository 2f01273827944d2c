package fillblank

// Reusable Quiz logic
// gives API of every Quiz operation that the user can perform
class QuizEditor(val lines: List<LineDraft>, val placements: List<PlacementDraft>) {
    /**
     * Returns the updated state (if the line passed in is found, null otherwise)
     */
    fun clearBlank(lineId: Int, blankId: Int): Quiz? {
        // if anything can't be found, do nothing
        val targetLine = lines.find { it.id == lineId } ?: return null

        // An unknown blankId still returns a fresh state; focus flags are untouched.
        val targetBlank = targetLine.items.filterIsInstance<SegmentBuilder.BlankBuilder>().find { it.id == blankId }
        val oldPlacedPlaceholderItem = targetBlank?.placement
        if (oldPlacedPlaceholderItem != null) {
            placements.find { it.id == oldPlacedPlaceholderItem.id }?.isUsed = false
        }
        targetBlank?.placement = null
        return toState()
    }

    /**
     * Returns the updated state
     */
    fun placeItem(lineId: Int, blankId: Int, placementId: Int): Quiz {
        val targetLine = lines.find { it.id == lineId }
        val targetBlankSegment = targetLine?.items?.filterIsInstance<SegmentBuilder.BlankBuilder>()?.find { it.id == blankId}
        val placementItem = placements.find { it.id == placementId }
        val isUsed = targetBlankSegment?.isUsed ?: false
        // Placing requires an existing item and a focused target blank; otherwise only focus is
        // recomputed.
        if (targetBlankSegment != null && isUsed && placementItem != null) {
            // If the item already sits in the target blank, this clears it there, so the release
            // step finds nothing.
            if (placementItem.isUsed) {
                // remove the placed item from old position if its used
                for (line in lines) {
                    for (item in line.items) {
                        if (item is SegmentBuilder.BlankBuilder && item.placement?.id == placementItem.id) {
                            item.placement = null
                        }
                    }
                }
            }

            // release the placement previously held by the target blank
            val oldPlacedPlaceholderItem = targetBlankSegment.placement
            if (oldPlacedPlaceholderItem != null) {
                placements.find { it.id == oldPlacedPlaceholderItem.id }?.isUsed = false
            }

            // mark the placement as used and save it to the target blank
            placementItem.isUsed = true
            // Built after isUsed is set, so the stored snapshot has isUsed true.
            targetBlankSegment.placement = placementItem.build()
        }
        // mark all with and without placementItems as not focused
        val blanks = lines.flatMap { it.items }.filterIsInstance<SegmentBuilder.BlankBuilder>()
        blanks.forEach {
            it.isUsed = false
        }
        // mark next blank without placementItem of the same placementId as focused
        val nextBlank = blanks.find { it.placement?.placementId != it.placementId }
        nextBlank?.isUsed = true
        return toState()
    }

    fun toState(): Quiz {
        return Quiz(lines.map { it.build() }, placements.map { it.build() })
    }
}
