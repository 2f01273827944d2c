/*
 * Placement draft whose mutable isUsed flag is copied into each built snapshot.
 */
package fillblank

class PlacementDraft(val id: Int, val placementId: Int, val text: String) {
    var isUsed: Boolean = false
    fun build() = FillBlankPlacement(id, placementId, text, isUsed)
}
