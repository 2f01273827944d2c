package shape

/** The clear area of a tooltip: corner radii and how far it reaches past the anchor. */
data class RoundedRectShape(val radiusX: Float, val radiusY: Float, val inset: Float)
