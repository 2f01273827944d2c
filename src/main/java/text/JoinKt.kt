package text

/**
 * A supplied transform always wins; otherwise CharSequence and Char are appended as they are, and
 * anything else goes through toString(). A null element matches CharSequence? and is appended as
 * "null".
 */
private fun <T> T.appendElement(appendable: Appendable, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> appendable.append(transform(this))
        this is CharSequence? -> appendable.append(this)
        this is Char -> appendable.append(this)
        else -> appendable.append(this.toString())
    }
}

/**
 * Appends string representation of the [this] to the given [buffer] using the specified
 * [separator] and [prefix] and [postfix] strings if supplied.
 * If the collection could be huge, you can specify a non-negative value of [limit]. If the number of elements to be appended is
 * greater than [limit], a [truncated] string is appended after the [limit] number of elements is reached.
 *
 * If [transform] functions is supplied,
 * it is used to turn elements to CharSequence that are returned by the specified function.
 */
private fun <T, A : Appendable> List<T>.joinTo(
        buffer: A,
        separator: CharSequence,
        prefix: CharSequence,
        postfix: CharSequence,
        limit: Int,
        truncated: CharSequence,
        transform: ((T) -> CharSequence)?
): A {
    buffer.append(prefix)
    var count = 0
    for (index in indices) {
        val element = get(index)
        // The separator is written before the limit check. With limit 2, [a, b, c] gives "a, b,
        // ..." with the separator before the truncated marker.
        if (++count > 1) buffer.append(separator)
        if (limit < 0 || count <= limit) element.appendElement(buffer, transform) else break
    }
    // count passes limit only when the loop broke early. With limit 0 an empty list gets no
    // marker, but a non-empty one yields just prefix + truncated + postfix.
    if (limit >= 0 && count > limit) buffer.append(truncated)
    buffer.append(postfix)
    return buffer
}

/**
 * Creates a string from all the elements separated using [separator] and using the given [prefix] and [postfix] if supplied.
 * If the collection could be huge, you can specify a non-negative value of [limit], in which case only the first [limit] elements will be appended, followed by the [truncated] string.
 *
 * If [transform] functions is supplied,
 * it is used to turn elements to CharSequence that are returned by the specified function.
 */
public fun <T> List<T>.joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        transform: ((T) -> CharSequence)? = null
): String {
    // Each call builds into a fresh StringBuilder.
    return joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}
