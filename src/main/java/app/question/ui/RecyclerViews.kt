package app.question.ui

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.attachRecyclerView(adapter: RecyclerView.Adapter<*>, layoutManager: RecyclerView.LayoutManager) {
    this.layoutManager = layoutManager
    this.adapter = adapter
}

/** Lets go of the adapter and layout manager, which the page keeps for its next view. */
fun RecyclerView.detachRecyclerView() {
    adapter = null
    layoutManager = null
}
