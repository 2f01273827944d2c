/*
 * Builds each line of the rewrite exercise as one spanned text. Plain pieces appear as they are,
 * and hidden phrases appear as underscores until solved, each with a background by state. Taps on
 * the speaker or the text go to the callbacks given at construction.
 */
package adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.pelvetec.databinding.PelveTecListItemFillblankLineBinding
import com.obvara.pelvetec.data.rewrite.RewriteItem
import com.obvara.pelvetec.data.rewrite.RewriteLine

/** Lines of the rewrite exercise: a speaker that reads the line, the text with its hidden phrase. */
class RewriteAdapter(
    private val onSpeak: (RewriteLine) -> Unit,
    private val onItemClick: (RewriteItem.Rewrite) -> Unit,
) : ListAdapter<RewriteLine, RewriteAdapter.LineViewHolder>(DIFF) {

    fun submit(list: List<RewriteLine>) = submitList(list)

    fun submitWithCallback(list: List<RewriteLine>, callback: () -> Unit) = submitList(list) { callback() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LineViewHolder(PelveTecListItemFillblankLineBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LineViewHolder, position: Int) = holder.bind(getItem(position))

    class LineViewHolder(private val binding: PelveTecListItemFillblankLineBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(line: RewriteLine) {
            // The holder is a nested class, not an inner one, so it reaches the callbacks through
            // bindingAdapter, the adapter that bound it.
            binding.ttsText.setOnClickListener { (bindingAdapter as RewriteAdapter).onSpeak(line) }
            val text = SpannableStringBuilder()
            for (item in line.items) {
                when (item) {
                    is RewriteItem.Text -> text.append(item.text)
                    is RewriteItem.Rewrite -> {
                        // Start offset of this phrase, so the background span covers just the
                        // characters appended for it.
                        val start = text.length
                        // An unsolved phrase shows as a gap of its length; a solved one shows its words.
                        text.append(if (item.solved) item.text else "_".repeat(item.text.length))
                        // Solved wins over selected: a solved phrase takes the first colour even
                        // while selected, and an unsolved, unselected phrase takes the last.
                        val color = if (item.solved) "#A5D6A7" else if (item.selected) "#90CAF9" else "#ECEFF1"
                        text.setSpan(BackgroundColorSpan(Color.parseColor(color)), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            binding.lineText.text = text
            // Only the first phrase of the line answers a tap; a line made only of plain text
            // ignores taps.
            val rewrite = line.items.filterIsInstance<RewriteItem.Rewrite>().firstOrNull()
            binding.lineText.setOnClickListener { rewrite?.let { (bindingAdapter as RewriteAdapter).onItemClick(it) } }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<RewriteLine>() {
            // Lines are matched by their text, so two lines with equal text count as the same row.
            override fun areItemsTheSame(oldItem: RewriteLine, newItem: RewriteLine) = oldItem.text == newItem.text
            override fun areContentsTheSame(oldItem: RewriteLine, newItem: RewriteLine) = oldItem == newItem
        }
    }
}
