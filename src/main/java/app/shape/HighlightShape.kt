package app.shape

/** The clear area of a highlight: corner radii and how far it reaches past the view. */
data class HighlightShape(val radiusX: Float, val radiusY: Float, val inset: Float)
