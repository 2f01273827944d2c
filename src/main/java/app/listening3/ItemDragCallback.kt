/*
 * Enables long-press drag reordering in all four directions with swiping turned off. Each move and
 * the end of each drag are forwarded to an ItemDragListener, usually the adapter.
 */
package app.listening3

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemDragCallback(private val adapter: ItemDragListener) : ItemTouchHelper.Callback() {
    /**
     * Left empty because no swipe directions are granted and swiping is disabled.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Called once the drag is over, after super has reset the item view.
        adapter.onDragEnded(viewHolder)
    }

    override fun isLongPressDragEnabled() = true

    override fun isItemViewSwipeEnabled() = false

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) = makeMovementFlags(
        ItemTouchHelper.DOWN or ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
    )

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // The source uses its binding position and the target its absolute position. Returning
        // true tells ItemTouchHelper that the move happened, so the listener is expected to
        // reorder its data.
        adapter.onItemMoved(viewHolder.bindingAdapterPosition, target.absoluteAdapterPosition)
        return true
    }

    interface ItemDragListener {
        fun onItemMoved(fromPosition: Int, toPosition: Int)

        fun onDragEnded(viewHolder: RecyclerView.ViewHolder)
    }
}
