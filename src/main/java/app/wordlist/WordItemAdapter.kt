/*
 * Shows flashcard words in a RecyclerView, with ListAdapter diffing submitted lists through
 * FlashcardItem.diffCallback. The adapter is itself the listener handed to each holder and
 * forwards every click to the listener given at construction.
 */
package app.wordlist

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import model.FlashcardItem

internal class WordItemAdapter constructor(private val onWordItemClick: WordItemClickListener) :
    ListAdapter<FlashcardItem, WordViewHolder>(FlashcardItem.diffCallback), WordItemClickListener
{
    override fun onCrossClick(wordItem: FlashcardItem)
    {
        onWordItemClick.onCrossClick(wordItem)
    }

    override fun onItemClick(wordItem: FlashcardItem)
    {
        onWordItemClick.onItemClick(wordItem)
    }

    override fun onBindViewHolder(holder: WordViewHolder, position: Int)
    {
        val item = currentList[position]
        // Passing this rather than the outer listener routes holder clicks through the overrides
        // above.
        holder.bind(item, this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder
    {
        return WordViewHolder.create(parent)
    }
}
