/*
 * Lists the answer choices of a question. Each row starts in the neutral choice background, and a
 * tap on that row swaps in the correct or wrong background before the item goes to the listener.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.ui.binding.ListItemRepeatKeywordBinding
import app.vocab.ChoiceItem

/** The answers of a fast-repeat question; a tap colours the answer right or wrong and reports it. */
class AnswerAdapter(private val listener: (ChoiceItem) -> Unit) :
    ListAdapter<ChoiceItem, AnswerAdapter.AnswerViewHolder>(DIFF_CALLBACK) {

    inner class AnswerViewHolder(private val binding: ListItemRepeatKeywordBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChoiceItem) {
            // Set on every bind because holders are reused; without it a recycled row would keep
            // the right or wrong colour of an earlier answer.
            binding.root.setBackgroundResource(DrawableIds.new_design_bg_choise_question)
            binding.text.text = item.text
            binding.root.setOnClickListener {
                binding.root.setBackgroundResource(
                    if (item.correct) DrawableIds.new_design_bg_correct else DrawableIds.new_design_bg_wrong
                )
                listener(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AnswerViewHolder(ListItemRepeatKeywordBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) = holder.bind(getItem(position))

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChoiceItem>() {
            // Items match only when they are the same object, so a new list of equal but freshly
            // made choices rebinds every row.
            override fun areItemsTheSame(oldItem: ChoiceItem, newItem: ChoiceItem) = oldItem === newItem
            override fun areContentsTheSame(oldItem: ChoiceItem, newItem: ChoiceItem) = oldItem === newItem
        }
    }
}
