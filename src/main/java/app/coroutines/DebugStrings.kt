package app.coroutines

/** Short names for debug strings: the class's simple name and the object's identity hash in hex. */
internal object DebugStrings {
    fun classSimpleName(any: Any): String = any.javaClass.simpleName

    fun hexAddress(any: Any): String = Integer.toHexString(System.identityHashCode(any))
}
