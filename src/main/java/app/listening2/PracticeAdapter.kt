/*
 * Shows one practice line's items as draggable tiles, tinting each by whether its own index equals
 * its current position. Assigning lineState rebinds everything; drag moves reorder the line's
 * mutable item list in place and refresh every tile through an IS_CORRECT payload, so only the
 * background changes. The completed callback runs whenever an assigned or reordered line reports
 * itself completed, possibly more than once per line.
 */
package app.listening2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listening2.model.PracticeItem
import app.listening2.model.PracticeLine
import app.listening3.ItemDragCallback
import app.pelvetec.DrawableIds
import app.pelvetec.databinding.ItemPracticeBinding

class PracticeAdapter(
    private val completed: () -> Unit
) : RecyclerView.Adapter<PracticeAdapter.ItemViewHolder>(), ItemDragCallback.ItemDragListener {
    var lineState: PracticeLine =
        PracticeLine("",0, mutableListOf())
        set(value) {
            field = value
            // completed runs before the rebind is requested, so for an already finished line the
            // listener fires during the assignment itself.
            if (value.isCompleted) {
                completed()
            }
            notifyDataSetChanged()
        }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        lineState.items.apply {
            // Removes then reinserts at the target index: items [A, B, C] moved from 0 to 2 become
            // [B, C] and then [B, C, A].
            add(toPosition, removeAt(fromPosition))
        }
        notifyItemMoved(fromPosition, toPosition)

        // Update the highlight status for all items
        lineState.items.forEachIndexed { index, it ->
            notifyItemChanged(index, "IS_CORRECT" to (it.index == index))
        }
        if (lineState.isCompleted) completed()
    }

    override fun onDragEnded(viewHolder: RecyclerView.ViewHolder) {
    }


    inner class ItemViewHolder(private val binding: ItemPracticeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PracticeItem) {
            binding.root.text = item.text
            // Initial bind uses the bindingAdapterPosition to determine correctness
            setHighlight(item.index == bindingAdapterPosition)
        }

        fun setHighlight(isCorrect: Boolean) {
            val rid = if (isCorrect)
                DrawableIds.listening_practice_fillblank_correct
            else
                DrawableIds.listening_practice_fillblank_wrong
            binding.root.setBackgroundResource(rid)
        }
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Check for our custom 'IS_CORRECT' payload
        val payload = payloads.firstOrNull()
        // Only the first payload is inspected; an empty list or any other payload falls through to
        // super, which calls the two-argument onBindViewHolder for a full bind.
        if (payload is Pair<*, *> && payload.first == "IS_CORRECT" && payload.second is Boolean) {
            // Case 1: Payload update (only visual state change, not full rebind)
            holder.setHighlight(payload.second as Boolean)
        } else {
            // Case 2: Full bind
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            ItemPracticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Case 2: Full bind.
        // Reached whenever no highlight payload applies.
        holder.bind(lineState.items[position])
    }

    override fun getItemCount(): Int = lineState.items.size
}
