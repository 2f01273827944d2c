package arrow

/** The pointer of a tip towards the highlighted view. */
data class Arrow(val width: Float, val height: Float, val radius: Float)
