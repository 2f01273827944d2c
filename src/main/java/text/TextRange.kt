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

    /**
     * Hash and equality use the packed pair, so TextRange(2, 5) and TextRange(5, 2) differ even
     * though min and max agree.
     */
    override fun hashCode(): Int {
        return packedValue.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is TextRange) return false
        return this.packedValue == other.packedValue
    }

    companion object {
        /**
         * A TextRange default instance where start and end are 0.
         */
        val Zero = TextRange(0)
    }
}
