package viewmodel

/**
 * An abstract container for storing extra information that needs to be communicated between the `ViewModelProvider` and
 * [ViewModelProvider.Factory]. This information is provided as a list of key-value pairs, with the keys
 * specified via [Key] objects.
 *
 * See [EmptyExtras] for a basic implementation.
 */
internal abstract class CreationExtras {

    public interface Key

    /**
     * Shared empty instance; get ignores map and always returns null, whatever map holds.
     */
    public object EmptyExtras : CreationExtras() {
        override operator fun get(key: Key): Any? = null
    }

    /** Return null if [key] is not present. */
    public abstract operator fun get(key: Key): Any?

    val map: MutableMap<Key, Any?> = mutableMapOf()
}
