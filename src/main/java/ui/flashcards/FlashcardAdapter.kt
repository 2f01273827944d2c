/*
 * Shows flashcards in a RecyclerView, where each item's CardBackground acts as its state: tapping
 * toggles dark and purple selection, and markCorrect or markWrong set green or red. A full bind of
 * a green or red card posts a partial update, and each partial step posts the next one under a
 * string payload with 500 ms delays on the main-thread handler. Green goes toCorrect, then
 * toNextItem, which swaps in the item's nextItem; red goes toWrong, then toReady, which resets the
 * card to dark. Every notify call addresses the row through item.position, which each full bind
 * refreshes.
 */
package ui.flashcards

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.AndroidUtils
import lib.module.flashcards.CardBackground
import lib.module.flashcards.FlashCardsDrawables
import ui.flashcards.model.FlashcardItem

class FlashcardAdapter(
    private val onItemSelected: () -> Unit,
    private val onSoundClicked: (FlashcardItem) -> Unit
) : RecyclerView.Adapter<FlashcardViewHolder>() {

    /**
     * Owned by the adapter; submitItems fills it with a fresh copy, and the toNextItem step may
     * replace entries in place.
     */
    private val items = mutableListOf<FlashcardItem>()
    /**
     * Main-looper handler, so the deferred notify calls run after the current bind pass rather
     * than inside it, where RecyclerView would reject them.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Replaces the whole list and redraws every row; item positions are only set again as the rows
     * are rebound.
     */
    fun submitItems(newItems: List<FlashcardItem>) {
        items.apply {
            clear()
            addAll(newItems.toList())
        }
        notifyDataSetChanged()
    }

    /**
     * Relies on item.position from an earlier bind; the full rebind lands in the green branch and
     * starts its animation chain.
     */
    fun markCorrect(item: FlashcardItem) {
        item.background = CardBackground.GreenBackground
        notifyItemChanged(item.position)
    }

    /**
     * Same as markCorrect, but the rebind lands in the red branch and starts the toWrong chain.
     */
    fun markWrong(item: FlashcardItem) {
        item.background = CardBackground.RedBackground
        notifyItemChanged(item.position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlashcardViewHolder {
        return FlashcardViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: FlashcardViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * A non-empty payload list triggers the stepwise updates, while an empty one falls back to the
     * full bind.
     */
    override fun onBindViewHolder(holder: FlashcardViewHolder, position: Int, payloads: MutableList<Any>) {
        bindPartialItem(holder, position, payloads)
    }

    /**
     * Also true for an empty list, because all() holds vacuously.
     */
    fun allItemsCorrect(): Boolean = items.all { it.background is CardBackground.GreenBackground }

    /**
     * selectItem clears the old selection first, so at most one purple card is expected; returns
     * the first match or null.
     */
    fun findSelectedItem(): FlashcardItem? = items.find { it.background == CardBackground.PurpleBackground }

    /**
     * Stores the adapter index in the item so that later marks and deferred notifications target
     * this row.
     */
    fun bindItem(holder: FlashcardViewHolder, position: Int) {
        val item = items[position]
        item.position = position
        with(holder.binding) {
            imgBackground.setImageResource(item.background.backgroundRes)

            text.text = item.text

            imgSound.setOnClickListener {
                onSoundClicked.invoke(item)
            }
            when (item.background) {
                CardBackground.DarkBackground -> {
                    AndroidUtils.showViewIfNeeded(switcher, text)

                    imgSound.visibility = View.VISIBLE
                    badgeStatus.visibility = View.GONE

                    root.isClickable = true

                    // Only dark cards get a select listener; a click here moves the purple
                    // highlight to this card.
                    root.setOnClickListener {
                        selectItem(item)
                    }
                }

                CardBackground.PurpleBackground -> {
                    AndroidUtils.showViewIfNeeded(switcher, text)

                    badgeStatus.visibility = View.GONE
                    imgSound.visibility = View.VISIBLE

                    // Clicking the already selected card returns it to dark without calling
                    // onItemSelected.
                    root.setOnClickListener {
                        deselectItem(item)
                    }
                }

                CardBackground.GreenBackground -> {
                    "Oncorrect $item"
                    root.isClickable = false
                    imgSound.visibility = View.GONE
                    badgeStatus.visibility = View.VISIBLE
                    badgeStatus.setImageResource(FlashCardsDrawables.flash_cards_ic_badge_check)
                    // Defers the first green step. For a card at position 3, the large badge shows
                    // about 500 ms later, and after about 1000 ms nextItem replaces the card.
                    handler.post {
                        notifyItemChanged(item.position, "toCorrect")
                    }
                }

                CardBackground.RedBackground -> {
                    AndroidUtils.showViewIfNeeded(switcher, text)
                    root.isClickable = false
                    badgeStatus.visibility = View.VISIBLE
                    badgeStatus.setImageResource(FlashCardsDrawables.flash_cards_ic_cross_small)
                    imgSound.visibility = View.GONE
                    // Defers the first red step, which leads to a dark, selectable card after
                    // roughly 1000 ms.
                    handler.post {
                        notifyItemChanged(item.position, "toWrong")
                    }
                }
            }
        }
    }

    fun bindPartialItem(holder: FlashcardViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = items[position]
            // Only the first payload is read, and a non-String payload ends the partial bind.
            val payload = payloads[0] as? String ?: return

            with(holder.binding) {
                when (item.background) {
                    CardBackground.GreenBackground -> {
                        if (payload == "toCorrect") {
                            handler.postDelayed({
                                // The holder may have been recycled to another row during the
                                // delay, so the view edits apply only when it still shows this
                                // item; the next step is notified either way.
                                if (holder.adapterPosition == item.position) {
                                    badgeStatus.visibility = View.GONE
                                    img.setImageResource(FlashCardsDrawables.flash_cards_ic_badge_true)
                                    AndroidUtils.showViewIfNeeded(switcher, img)
                                }
                                notifyItemChanged(item.position, "toNextItem")
                            }, 500)
                        } else if (payload == "toNextItem") {
                            // With no nextItem, the card simply stays green.
                            item.nextItem?.let {
                                handler.postDelayed({
                                    // Swaps the list entry at the same index and fully rebinds, so
                                    // the new item shows in whatever background it carries.
                                    items[item.position] = it
                                    notifyItemChanged(item.position)
                                }, 500)
                            }
                        }
                    }

                    // Dark and purple cards have no staged steps, so payload updates for them
                    // change nothing.
                    CardBackground.DarkBackground -> {

                    }

                    CardBackground.PurpleBackground -> {

                    }

                    CardBackground.RedBackground -> {
                        if (payload == "toWrong") {
                            handler.postDelayed({
                                if (holder.adapterPosition == item.position) {
                                    badgeStatus.visibility = View.GONE
                                    img.setImageResource(FlashCardsDrawables.flash_cards_ic_cross_large)
                                    AndroidUtils.showViewIfNeeded(switcher, img)
                                }

                                notifyItemChanged(item.position, "toReady")
                            }, 500)
                        } else if (payload == "toReady") {
                            // Resetting to dark makes the next full bind clickable again, so a
                            // wrong card can be picked once more.
                            handler.postDelayed({
                                item.background = CardBackground.DarkBackground
                                notifyItemChanged(item.position)
                            }, 500)
                        }
                    }
                }
            }
        }
    }

    /**
     * Deselects any previously selected card, marks this one purple, redraws it and then notifies
     * the caller.
     */
    private fun selectItem(item: FlashcardItem) {
        // Снимаем выделение с предыдущей карточки
        findSelectedItem()?.let { deselectItem(it) }

        // Устанавливаем новую выделенную карточку
        item.background = CardBackground.PurpleBackground
        notifyItemChanged(item.position)
        onItemSelected()
    }

    /**
     * Only the colour is reset; no callback fires.
     */
    private fun deselectItem(item: FlashcardItem) {
        item.background = CardBackground.DarkBackground
        notifyItemChanged(item.position)
    }
}
