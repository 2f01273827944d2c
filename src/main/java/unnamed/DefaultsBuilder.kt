package unnamed

/** Builds the remote-config defaults map that the helper library starts with. */
object DefaultsBuilder {
    fun defaultsMapTelbeLio(block: HashMap<String, Any>.() -> Unit): HashMap<String, Any> = HashMap<String, Any>().apply(block)
}
