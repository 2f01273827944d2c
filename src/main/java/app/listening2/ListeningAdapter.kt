/*
 * Shows practice lines as rows, each hosting its own PracticeAdapter in a wrapping flexbox whose
 * tiles can be dragged to reorder. Lines are appended one at a time and resubmitted as a growing
 * list to the ListAdapter diff. Binding wires the play button to ttsListener and hands the line to
 * the inner adapter, whose completion shows the row's blocker and fires the outer completed
 * callback.
 */
package app.listening2

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.listening2.model.PracticeLine
import app.listening3.ItemDragCallback
import app.pelvetec.databinding.ItemListeningBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class ListeningAdapter(
    private val ttsListener: (PracticeLine) -> Unit,
    private val completed: () -> Unit
) : ListAdapter<PracticeLine, ListeningAdapter.ViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemListeningBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    inner class ViewHolder(private val binding: ItemListeningBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val adapter: PracticeAdapter = PracticeAdapter {
            binding.blocker.visibility = View.VISIBLE
            completed()
        }
        private val layoutManager = FlexboxLayoutManager(binding.recyclerView.context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        init {
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter

            val itemTouchHelper = ItemTouchHelper(ItemDragCallback(adapter))
            itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        }
        fun bind(item: PracticeLine) {
            binding.playButton.setOnClickListener { ttsListener(item) }
            Log.e("currentList", item.items.toString())
            // Reset before assigning lineState: recycled holders may still show the blocker from a
            // finished line, and the setter calls completed synchronously for a completed line, so
            // this order leaves the blocker visible for such a line; swapping the two lines would
            // hide it again.
            binding.blocker.visibility = View.GONE
            adapter.lineState = item
        }
    }

    /** The lines submitted so far; currentList lags behind while a diff is computed. */
    private var lines = emptyList<PracticeLine>()

    /**
     * Builds a new list each time, since ListAdapter ignores resubmission of the same list
     * instance.
     */
    fun addItem(line: PracticeLine) {
        lines = lines + line
        submitList(lines)
    }

    fun addItemWithCallback(line: PracticeLine, callback: () -> Unit) {
        lines = lines + line
        submitList(lines) { callback() }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PracticeLine>() {
            override fun areItemsTheSame(
                oldItem: PracticeLine,
                newItem: PracticeLine
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: PracticeLine,
                newItem: PracticeLine
            ): Boolean {
                // Identity check: another PracticeLine instance with the same id counts as changed
                // and is rebound, while the same object resubmitted is skipped even if its items
                // were reordered in place.
                return oldItem === newItem
            }
        }
    }
}
