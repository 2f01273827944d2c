package translate

/** Which language of the pair a model download takes first: the source one when [sourceFirst]. */
data class ModelSelection(val sourceFirst: Boolean)
