/*
 * Shows a fixed list of conversation lines and keeps at most one marked as selected. The
 * highlighted field holds that line, or NO_POSITION when no line is marked.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velberel.module.libraryconversationlingo.R
import com.velberel.module.libraryconversationlingo.models.Conversation

/** The lines of a conversation, speaker and message; the line being spoken is highlighted. */
class ConversationAdapter(private val items: List<Conversation>) :
    RecyclerView.Adapter<ConversationAdapter.LineHolder>() {

    private var highlighted = RecyclerView.NO_POSITION

    class LineHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_conversation, parent, false)
    ) {
        val speaker: TextView = itemView.findViewById(R.id.txt_speaker)
        val message: TextView = itemView.findViewById(R.id.txt_message)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LineHolder(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: LineHolder, position: Int) {
        val item = items[position]
        holder.speaker.text = item.speaker
        holder.message.text = item.message
        // The row shows the highlight through its selected state; setting it to false on other
        // rows clears a mark left on a reused holder.
        holder.itemView.isSelected = position == highlighted
    }

    fun setHighlightedPosition(position: Int) {
        val previous = highlighted
        highlighted = position
        // Only the old and new rows are redrawn, or only the new one when nothing was marked
        // before; e.g. moving from 2 to 3 rebinds rows 2 and 3.
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    /** The role-play screen's name for the line in turn. */
    fun setCurrentPosition(position: Int) = setHighlightedPosition(position)

    fun clearHighlight() {
        val previous = highlighted
        highlighted = RecyclerView.NO_POSITION
        // Redraws just the row that was marked; with no mark it does nothing.
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
    }
}
