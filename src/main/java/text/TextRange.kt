package text

/**
 * The TextRange class represents a range of text in an entity.
 */
@kotlin.jvm.JvmInline
value class TextRange internal constructor(internal val packedValue: Long) {
    /**
     * The start of the text range.
     *
     * @return the start of the range.
     */
    val start get() = packedValue.shr(32).toInt()

    /**
     * The end of the text range.
     *
     * @return the end of the range.
     */
    val end get() = packedValue.and(0x00000000FFFFFFFF).toInt()

    /**
     * Returns minimum value between start and end.
     */
    val min: Int get() = if (start > end) end else start

    /**
     * Returns maximum value between start and end.
     */
    val max: Int get() = if (start > end) start else end

    /**
     * Returns true if start and end are equal.
     */
    public val collapsed: Boolean get() = start == end

    /**
     * Shows start and end in stored order, not sorted.
     */
    override fun toString(): String = "TextRange($start, $end)"

    // Hash and equality are the value class's own, over the packed pair, so TextRange(2, 5) and
    // TextRange(5, 2) differ even though min and max agree.

    companion object {
        /**
         * A TextRange default instance where start and end are 0.
         */
        val Zero = TextRange(0)
    }
}
