/*
 * Holds the flashcard row's view binding so the adapter can reach its views; create inflates the
 * layout with the parent's context without attaching it, leaving attachment to RecyclerView.
 */
package ui.flashcards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.flashcards.binding.FlashCardsRecyclerItemBinding

class FlashcardViewHolder(val binding: FlashCardsRecyclerItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): FlashcardViewHolder {
            val binding = FlashCardsRecyclerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FlashcardViewHolder(binding)
        }
    }


}
