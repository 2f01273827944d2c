/*
 * Shows fill-in-the-blank placements as a list of labels, each inflated from one item binding
 * whose root displays the placement text. The diff callback decides which rows get rebound, and
 * bind styles each row by whether its placement is already used.
 */
package ui.tts

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.pelvetec.databinding.PelveTecListItemFillblankPlacementBinding
import fillblank.FillBlankPlacement as Placement

class LabelAdapter:
    ListAdapter<Placement, LabelAdapter.LabelViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Placement>() {
            override fun areItemsTheSame(
                oldItem: Placement,
                newItem: Placement
            ): Boolean {
                // Rows match only while both id and isUsed agree. Toggling isUsed therefore makes
                // DiffUtil treat the row as removed and reinserted rather than changed.
                return oldItem.id == newItem.id && oldItem.isUsed == newItem.isUsed
            }

            override fun areContentsTheSame(
                oldItem: Placement,
                newItem: Placement
            ): Boolean {
                // Reference identity: any new Placement object for a matching row counts as
                // changed and is rebound.
                return oldItem === newItem
            }
        }
    }

    private val highlightColor = Color.parseColor("#98BBDB")
    private val defaultColor = Color.parseColor("#000C38")

    inner class LabelViewHolder(
        private val binding: PelveTecListItemFillblankPlacementBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        var item: Placement? = null
            private set

        fun bind(item: Placement) {
            this.item = item
            binding.root.text = item.text
            binding.apply {
                root.apply{
                    text = item.text
                    // A used placement gets color 0, which is fully transparent, so only the
                    // highlight tint shows. A null tint leaves the layout's own background.
                    setTextColor(if (item.isUsed) 0 else defaultColor)
                    backgroundTintList = if (item.isUsed)  ColorStateList.valueOf(highlightColor) else null
                }
            }
        }

    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LabelViewHolder {
        val binding =
            PelveTecListItemFillblankPlacementBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return LabelViewHolder(
            binding
        )
    }
}
