package model

import androidx.recyclerview.widget.DiffUtil

/**
 * One word of a card set. Locked words come with the module (assets or server) and cannot be
 * un-learned from the all-words list; the caller's learned words are not locked.
 */
data class FlashcardItem(val id: Int, val word: String, val locked: Boolean = false) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<FlashcardItem>() {
            override fun areItemsTheSame(oldItem: FlashcardItem, newItem: FlashcardItem) =
                oldItem.id == newItem.id && oldItem.word == newItem.word

            override fun areContentsTheSame(oldItem: FlashcardItem, newItem: FlashcardItem) = oldItem == newItem
        }
    }
}
