package shapes

/** The clear area of a tour step: corner radii and how far it reaches past the target. */
data class Shape(val radiusX: Float, val radiusY: Float, val inset: Float)
