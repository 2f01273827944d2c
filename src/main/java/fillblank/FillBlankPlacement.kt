/*
 * Immutable snapshot of a placeable answer and whether it is used.
 */
package fillblank

data class FillBlankPlacement(val id: Int, val placementId: Int, val text: String, val isUsed: Boolean)
