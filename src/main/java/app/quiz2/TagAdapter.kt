/*
 * Shows WritingItem tiles in a flexbox list that the user picks to build a text. Picking a tile,
 * by tap or by selectByText, hides it and appends it to selectedItems. Every change re-reports the
 * text, made by joining the picked characters with the separator, through the callback.
 * removeLastItem removes the last pick and sends an "update_visibility" payload so only that
 * tile's visibility is refreshed. submitList resets all picks before showing a new list.
 */
package app.quiz2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemTagBinding
import app.vocab.WritingItem
import com.google.android.flexbox.FlexboxLayoutManager

class TagAdapter(private var separator: String, val callback: (text: String) -> Unit) :
    ListAdapter<WritingItem, TagAdapter.TagViewHolder>(
        DIFF_CALLBACK
    ) {

    /**
     * The order of this list sets the order of characters in the built text, and items in it are
     * matched by id.
     */
    private val selectedItems = mutableListOf<WritingItem>()
    private fun buildText(): String {
        // With separator "-" and picks "a" then "b", the result is "a-b". With an empty separator,
        // picks "a", the space item and "b" give "a b".
        return selectedItems.joinToString(separator) { it.character }
    }

    private fun containsItem(item: WritingItem): Boolean {
        // Matching is by id, not by equality, so a different instance with the same id counts as
        // picked.
        return selectedItems.any { it.id == item.id }
    }

    override fun submitList(list: List<WritingItem?>?) {
        // The old picks refer to the previous list, so they are cleared and the empty text is
        // reported before the new list is submitted.
        selectedItems.clear()
        callback(buildText())
        super.submitList(list)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding = ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagViewHolder(binding)
    }

    // Removes and returns the last element, or null when the list is empty
    fun <T> MutableList<T>.removeLastOrNull(): T? {
        return if (isNotEmpty()) removeAt(size - 1) else null
    }

    fun appendSeparator() {
        // A space is only added after a non-blank pick, so the text never starts with a separator
        // or has two in a row. The space uses id -1 and is not a tile in the list.
        selectedItems.lastOrNull()?.let {
            if (!it.character.isNullOrBlank()) {
                selectedItems.add(WritingItem(-1, " "))
                callback(buildText())
            }
        }
    }

    fun removeLastItem() {
        if (selectedItems.isNotEmpty()) {
            selectedItems.removeLastOrNull()?.let {
                // The item's id is passed as the position to refresh and is also sent in the
                // payload, so the holder checks selection by that id.
                notifyItemChanged(it.id, arrayOf("update_visibility", it.id))
            }
            callback(buildText())
        }
    }

    fun selectByText(next: String) {
        // This takes the first unpicked tile with that character. With tiles "a", "b", "a" and the
        // first "a" already picked, selectByText("a") takes the second "a". If nothing matches,
        // nothing changes and the callback is not called.
        val item = currentList
            .filter { !containsItem(it) }
            .firstOrNull { it.character == next }
        item?.let {
            selectedItems.add(it)
            notifyItemChanged(it.id, arrayOf("update_visibility", it.id))
            callback(buildText())
        }
    }

    inner class TagViewHolder(private val binding: ItemTagBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // This only runs under flexbox layout params. It forces the tile and its text to wrap
            // content so each tile sizes to its character. The text view's parent must be a
            // ConstraintLayout, or the cast throws.
            if (binding.root.layoutParams is FlexboxLayoutManager.LayoutParams) {
                val flexLayoutParams =
                    binding.root.layoutParams as FlexboxLayoutManager.LayoutParams
                flexLayoutParams.width = FlexboxLayoutManager.LayoutParams.WRAP_CONTENT
                flexLayoutParams.height = FlexboxLayoutManager.LayoutParams.WRAP_CONTENT
                binding.root.layoutParams = flexLayoutParams
                //For childView
                val constraintLayoutParams =
                    binding.text.layoutParams as ConstraintLayout.LayoutParams
                constraintLayoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                constraintLayoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                binding.text.layoutParams = constraintLayoutParams
            }
        }


        private fun onItemClick(data: WritingItem, view: View) {
            // The tile is hidden directly instead of through a notify call. A later bind still
            // keeps it hidden, because it is now in selectedItems.
            binding.root.visibility = View.INVISIBLE
            selectedItems.add(data)
            callback(buildText())
        }

        fun bind(data: WritingItem) {
            binding.text.text = data.character
            // Visibility is worked out again from the picks on every bind, so a recycled holder
            // never shows a stale state.
            binding.root.visibility =
                if (containsItem(data)) View.INVISIBLE else View.VISIBLE
            binding.root.setOnClickListener { onItemClick(data, it) }
        }

        fun updateVisibility(id: Int?) {
            if (id != null) {
                binding.root.visibility =
                    if (selectedItems.map { it.id }.contains(id)) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WritingItem>() {
            override fun areItemsTheSame(oldItem: WritingItem, newItem: WritingItem): Boolean {
                // Returning false for both checks makes every submitted list replace all rows
                // rather than matching old tiles to new ones.
                return false
            }

            override fun areContentsTheSame(oldItem: WritingItem, newItem: WritingItem): Boolean {
                return false
            }
        }
    }

    override fun onBindViewHolder(
        holder: TagViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Only the first payload is looked at. For example, arrayOf("update_visibility", 7) calls
        // updateVisibility(7). Any other payload falls back to super, which does a full bind.
        when (val obj = payloads.firstOrNull()) {
            is Array<*> -> {
                if (obj.size == 2 && obj[0] == "update_visibility" && obj[1] is Int) {
                    holder.updateVisibility(obj[1] as Int)
                } else {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }

            else -> {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }
}
