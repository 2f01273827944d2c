/*
 * Shows the words of a category as cards of word and meaning, diffed by id so that a changed word
 * redraws only its own card.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemCategoryKeywordBinding
import com.caldario.learnanewlanguage.db.entity.EKeywordLearnStatus

/** The word cards of a category: the word and its meaning. */
class CategoryAdapter : ListAdapter<EKeywordLearnStatus, CategoryAdapter.WordViewHolder>(DIFF_CALLBACK) {

    class WordViewHolder(private val binding: ListItemCategoryKeywordBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(word: EKeywordLearnStatus) {
            binding.keyword.text = word.keyword
            // orEmpty turns a null meaning into an empty string, so the card's text is never set
            // to null.
            binding.text.text = word.meaning.orEmpty()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WordViewHolder(ListItemCategoryKeywordBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) = holder.bind(getItem(position))

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EKeywordLearnStatus>() {
            // The same id means the same word; areContentsTheSame then compares with ==, the
            // entity's equals, to decide whether a matched card is rebound.
            override fun areItemsTheSame(oldItem: EKeywordLearnStatus, newItem: EKeywordLearnStatus) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: EKeywordLearnStatus, newItem: EKeywordLearnStatus) = oldItem == newItem
        }
    }
}
