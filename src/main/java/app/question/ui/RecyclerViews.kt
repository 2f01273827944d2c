package app.question.ui

import androidx.recyclerview.widget.RecyclerView
import com.caldario.learnanewlanguage.ui.learned.releaseRecyclerView
import com.caldario.learnanewlanguage.ui.learned.setupRecyclerView

/** The question pages' names for the list helpers of the learned screens. */
fun RecyclerView.attachRecyclerView(adapter: RecyclerView.Adapter<*>, layoutManager: RecyclerView.LayoutManager) =
    setupRecyclerView(adapter, layoutManager)

/** Lets go of the adapter and layout manager, which the page keeps for its next view. */
fun RecyclerView.detachRecyclerView() = releaseRecyclerView()
