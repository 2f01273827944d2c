/*
 * Lists LanguageModel items and diffs updates with the model's DIFF_CALLBACK; each row shows the
 * name, shows a tick when the item is selected, and passes its item to onClick when tapped.
 */
package translation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bindings.LanguageItemBinding
import app.language2.LanguageModel

/** The languages to pick from; the current one shows a tick. */
class LanguageAdapter(private val onClick: (LanguageModel) -> Unit) :
    ListAdapter<LanguageModel, LanguageAdapter.ViewHolder>(LanguageModel.DIFF_CALLBACK) {

    class ViewHolder(val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.languageText.text = item.name
        /**
         * INVISIBLE keeps the tick's space in the layout while it is hidden.
         */
        holder.binding.tickImage.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        /**
         * The listener is set again on every bind, so it captures the item now at this position.
         */
        holder.binding.root.setOnClickListener { onClick(item) }
    }
}
