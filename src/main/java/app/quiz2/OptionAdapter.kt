/*
 * Shows quiz answer choices as a list where each row displays its text on a neutral background.
 * Tapping a row locks it, paints it with the correct or wrong background from the choice's own
 * flag, and then passes the choice to the listener given at construction. Rows are matched by text
 * and rebound only when a different instance arrives.
 */
package app.quiz2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.ui.binding.ItemChoiceBinding
import app.vocab.ChoiceItem

class OptionAdapter(private val listener: (ChoiceItem) -> Unit) :
    ListAdapter<ChoiceItem, OptionAdapter.OptionViewHolder>(DIFF_CALLBACK) {

    inner class OptionViewHolder(private val binding: ItemChoiceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ChoiceItem) {
            with(binding) {
                // The neutral background is set on every bind because a recycled holder may still
                // show the correct or wrong background from an earlier answer.
                root.setBackgroundResource(DrawableIds.new_design_bg_choise_question)
                text.text = data.text
                root.setOnClickListener {
                    // Turning off clickable and focusable stops further taps on this row from
                    // repainting it or calling the listener again.
                    root.isFocusable = false
                    root.isClickable = false
                    root.setBackgroundResource(
                        if (data.correct) DrawableIds.new_design_bg_correct
                        else DrawableIds.new_design_bg_wrong
                    )
                    // The listener runs after the background has changed, so the row already shows
                    // the result when the caller reacts.
                    listener(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = ItemChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChoiceItem>() {
            override fun areItemsTheSame(oldItem: ChoiceItem, newItem: ChoiceItem): Boolean {
                // Choices with equal text are treated as the same row.
                return oldItem.text == newItem.text
            }

            override fun areContentsTheSame(oldItem: ChoiceItem, newItem: ChoiceItem): Boolean {
                // A new ChoiceItem instance with the same text counts as changed, so its row is
                // rebound and its background is reset to neutral.
                return oldItem === newItem // Same instance
            }
        }
    }
}
