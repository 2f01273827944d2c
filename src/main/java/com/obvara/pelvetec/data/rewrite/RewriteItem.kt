package com.obvara.pelvetec.data.rewrite

/** A part of a story line in the rewrite exercise: plain text, or a hidden phrase to write again. */
sealed class RewriteItem {
    abstract val text: String

    data class Text(override val text: String) : RewriteItem()

    /** The hidden phrase of line [lineId]; [solved] once its words were put back in order. */
    data class Rewrite(val lineId: Int, override val text: String, val solved: Boolean, val selected: Boolean) : RewriteItem()
}

/** One story line of the rewrite exercise; [text] is the whole line, which is what is spoken. */
data class RewriteLine(val items: List<RewriteItem>, val text: String)
