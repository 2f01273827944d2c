package com.caldario.learnanewlanguage.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays the word cards out one under the other ([reverse]: last first), spaced by the given decoration. */
class StackLayoutManager(reverse: Boolean) : LinearLayoutManager(null, RecyclerView.VERTICAL, reverse) {
    private var decoration: RecyclerView.ItemDecoration? = null

    fun setItemDecoration(decoration: RecyclerView.ItemDecoration) {
        this.decoration = decoration
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        decoration?.let { if (view.itemDecorationCount == 0) view.addItemDecoration(it) }
    }
}
