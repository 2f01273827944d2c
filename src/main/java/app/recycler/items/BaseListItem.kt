/*
 * Provides a base for list items: it stores an id plus enabled and selected flags, and bases
 * equality and hashing on class and id. Its view lifecycle callbacks do nothing unless a subclass
 * overrides them. bindSelection copies the selected flag onto the holder's item view.
 */
package app.recycler.items

import androidx.recyclerview.widget.RecyclerView
import recycler.ItemDelegate
import recycler.ListItem

public abstract class BaseListItem : ListItem {
    private var id: Long = RecyclerView.NO_ID
    public override fun getId(): Long = id

    public override fun setId(id: Long) {
        this.id = id
    }

    // Items are equal when they are of the same class and share the same id
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Runtime classes must match exactly, so a subclass instance never equals a parent-class
        // instance with the same id; two items of one class whose id was never set both hold
        // RecyclerView.NO_ID and compare equal.
        if (other == null || javaClass != other.javaClass) return false
        val item = other as? BaseListItem
        return item != null && getId() == item.getId()
    }

    public override fun hashCode(): Int {
        // Hashing only the id keeps hashCode consistent with equals.
        return getId().hashCode()
    }

    private var enabled: Boolean = true
    public override fun isEnabled(): Boolean = enabled

    private var delegate: ItemDelegate? = null

    public override fun getDelegate(): ItemDelegate? {
        return delegate
    }

    public override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return false
    }

    public override fun onViewAttached(holder: RecyclerView.ViewHolder) {
    }

    public override fun onViewDetached(holder: RecyclerView.ViewHolder) {
    }

    private var selected: Boolean = false
    public open fun isSelected(): Boolean = selected

    public override fun bindSelection(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        holder.itemView.isSelected = isSelected()
    }

    private var visible: Boolean = true

    public override fun onViewRecycled(holder: RecyclerView.ViewHolder): Unit = Unit
}
