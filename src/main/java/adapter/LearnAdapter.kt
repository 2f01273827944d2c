/*
 * Binds saved words to rows and routes each row's speaker, delete and tick taps to the three
 * callbacks given at construction, each with the row's own word. The list changes only through
 * submitItems.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bindings.LearnWordsItemBinding
import app.language2.WordEntity
import app.resources.LanguageReadingModuleDrawables

/** The learned words: word and translation, with speak, delete and a tick that marks the word seen. */
class LearnAdapter(
    private val deleteItem: (WordEntity) -> Unit,
    private val speakWord: (WordEntity) -> Unit,
    private val updateSavedInfo: (WordEntity) -> Unit,
) : ListAdapter<WordEntity, LearnAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: LearnWordsItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitItems(items: List<WordEntity>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LearnWordsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.wordText.text = item.text
        binding.translatedText.text = item.translatedText
        /**
         * The tick is active when startIndex is above zero and passive at zero or below; e.g.
         * startIndex 3 shows the active tick and 0 the passive one.
         */
        binding.tickImage.setImageResource(
            if (item.startIndex > 0) LanguageReadingModuleDrawables.language_reading_module_ic_tick_active
            else LanguageReadingModuleDrawables.language_reading_module_ic_tick_passive
        )
        /**
         * Listeners are set again on every bind, so a reused holder reports the word it now shows
         * and not the one bound before.
         */
        binding.soundImage.setOnClickListener { speakWord(item) }
        binding.deleteImage.setOnClickListener { deleteItem(item) }
        binding.tickImage.setOnClickListener { updateSavedInfo(item) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<WordEntity>() {
            // Rows match by id; == on the entity then decides whether a matched row is rebound.
            override fun areItemsTheSame(oldItem: WordEntity, newItem: WordEntity) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: WordEntity, newItem: WordEntity) = oldItem == newItem
        }
    }
}
