package viewmodel

/**
 * This [MutableCreationExtras] can be used to pass a list of extras to a [ViewModelProvider.Factory]. Keys
 * can have arbitrary values and can be added or replaced via [set].
 *
 * It starts with a copy of the entries of the given initial [CreationExtras].
 */
internal class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.EmptyExtras
) : CreationExtras() {

    init {
        // Copies the entries into this instance's own map, so later set calls leave initialExtras
        // unchanged.
        map.putAll(initialExtras.map)
    }

    /**
     * Null both for a missing key and for a key set to null.
     */
    override fun get(key: Key): Any? {
        return map[key]
    }

    /** Sets the new or replaces the old [value] for the given [key]. */
    operator fun set(key: Key, value: Any?) {
        map[key] = value
    }
}
