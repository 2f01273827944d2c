/*
 * Binds one flashcard word row. Factory.create inflates the row binding without attaching it. bind
 * sets the word text and links the sound icon to item clicks. The remove icon reports cross clicks
 * only for unlocked items, and locked items show a lock icon with no click handler.
 */
package app.wordlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.flashcards.binding.FlashCardsWordItemBinding
import model.FlashcardItem
import lib.module.flashcards.FlashCardsDrawables

internal class WordViewHolder constructor(private val binding: FlashCardsWordItemBinding) :
    RecyclerView.ViewHolder(binding.root)
{
    companion object Factory
    {
        fun create(parent: ViewGroup): WordViewHolder
        {
            val inflater = LayoutInflater.from(parent.context)
            val binding = FlashCardsWordItemBinding.inflate(inflater, parent, false)
            return WordViewHolder(binding)
        }
    }


    fun bind(item: FlashcardItem, onWordItemClick: WordItemClickListener)
    {
        binding.txtWord.text = item.word

        // Only taps on the sound icon, not on the whole row, are reported as onItemClick.
        binding.imgSound.setOnClickListener { dispatchItemClick(onWordItemClick,item,it) }

        // For example, locked true shows flash_cards_ic_locked and locked false shows
        // flash_cards_ic_cross_all_words; the icon is set on every bind so that a reused row never
        // keeps the previous item's icon.
        val icon = if(item.locked)
            FlashCardsDrawables.flash_cards_ic_locked
        else FlashCardsDrawables.flash_cards_ic_cross_all_words

        binding.imgRemove.setImageResource(icon)

        // Locked words cannot be removed
        if (!item.locked)
            // Only unlocked items report onCrossClick; a recycled row drops the listener it had.
            binding.imgRemove.setOnClickListener {dispatchCrossClick(onWordItemClick, item,it)  }
        else binding.imgRemove.setOnClickListener(null)
    }

    private fun dispatchItemClick(onWordItemClick: WordItemClickListener, item:FlashcardItem, view: View)
    {
        onWordItemClick.onItemClick(item)
    }
    private fun dispatchCrossClick(onWordItemClick: WordItemClickListener, item:FlashcardItem, view: View)
    {
        onWordItemClick.onCrossClick(item)
    }
}
