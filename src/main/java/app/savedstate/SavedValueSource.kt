package app.savedstate

/** Gives the values to save, by key; SaveableRegistry is the implementation. */
interface SavedValueSource {
    fun collect(): Map<String, List<Any?>>
}
