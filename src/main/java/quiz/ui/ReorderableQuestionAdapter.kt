/*
 * Shows text, image and audio questions in a RecyclerView whose rows can be reordered, keeping
 * each question's pos field and the holders map in step with where the rows now sit. Binding a row
 * records its holder under its adapter position and writes that position into the question.
 * moveItem shifts the question in the list, tells the RecyclerView, and then rewrites pos and
 * rebuilds holders itself, since moved rows are not bound again. setItems sends no change notice,
 * so the caller refreshes the view.
 */
package quiz.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.quizmodule.question.Question
import quiz.databinding.AudioItemBinding
import quiz.databinding.ImageItemBinding
import quiz.databinding.TextItemBinding
import java.util.Collections
import java.util.Locale

internal class ReorderableQuestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public so callers can read the current order; the list order is always the order shown after
     * each moveItem.
     */
    val items: MutableList<Question> = mutableListOf()

    // Bound view holders, keyed by their adapter position
    val holders: MutableMap<Int, RecyclerView.ViewHolder> = mutableMapOf()
    /**
     * Stays null until setAudioListener is called; audio rows bound before then pass null and
     * their toggle calls nothing.
     */
    private var audioListener: AudioPlaybackListener? = null

    fun setItems(data: List<Question>) {
        items.clear()
        items.addAll(data)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any other type gives -1, which onCreateViewHolder rejects with IllegalArgumentException.
        return when (items[position].type) {
            "TEXT" -> 0
            "IMAGE" -> 1
            "AUDIO" -> 2
            else -> -1
        }
    }

    fun setAudioListener(listener: AudioPlaybackListener?) {
        this.audioListener = listener
    }

    // Moves an item step by step with neighbour swaps, then notifies the move
    fun moveItem(from: Int, to: Int) {
        if (from < to) {
            for (i in from until to) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            // Moving up walks down: moveItem(3, 0) on A B C D swaps 3 with 2, 2 with 1, 1 with 0,
            // giving D A B C.
            for (i in from downTo to + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        // Sent after the list has changed, so the adapter data already match what the RecyclerView
        // is told.
        notifyItemMoved(from, to)
        // A move binds no row again, so the moved questions and holders take their new places here.
        for (i in minOf(from, to)..maxOf(from, to)) items[i].pos = i
        // The values are copied first because the map is cleared and refilled in the same step.
        // Each holder is re-keyed by absoluteAdapterPosition, which accounts for the move just
        // notified; holders with NO_POSITION are dropped from the map.
        holders.values.toList().also { holders.clear() }.forEach { h ->
            h.absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { holders[it] = h }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextViewHolder(binding)
            }

            1 -> {
                val binding = ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageViewHolder(binding)
            }

            2 -> {
                val binding = AudioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AudioViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid type")
        }
    }

    /**
     * The casts hold because getItemViewType and this dispatch read the same type string. Storing
     * the holder in itemView.tag lets code that only has the row view get back its holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (items[position].type) {
            "TEXT" -> (holder as TextViewHolder).bind(items[position])
            "IMAGE" -> (holder as ImageViewHolder).bind(items[position])
            "AUDIO" -> (holder as AudioViewHolder).bind(items[position], audioListener)
        }
        (holder.itemView).tag = holder
    }

    private inner class TextViewHolder(private val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(q: Question) {
            // During a bind absoluteAdapterPosition is the row being bound. A holder stays under
            // its old key until another bind or moveItem replaces that entry.
            holders[absoluteAdapterPosition] = this
            q.pos = absoluteAdapterPosition

            // Same lookup as in text rows elsewhere: English shows text, other languages use
            // text_map with text as the fallback.
            val lang = Locale.getDefault().language
            if (lang == "en")
                binding.questionText.text = q.content.text
            else
                binding.questionText.text = q.content.text_map?.get(lang) ?: q.content.text

            binding.dragHandle.visibility = View.VISIBLE
        }
    }

    private inner class ImageViewHolder(private val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(q: Question) {
            q.pos = absoluteAdapterPosition
            holders[absoluteAdapterPosition] = this

            // Loads image_url as given; Glide drops any earlier load into the same view.
            Glide.with(binding.questionImage).load(q.content.image_url).into(binding.questionImage)

            // Set on every bind, so a reused row never keeps a placeholder or hidden handle from
            // earlier.
            binding.placeholder.visibility = View.GONE
            binding.dragHandle.visibility = View.VISIBLE
        }
    }

    private inner class AudioViewHolder(private val binding: AudioItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The third argument is the inverse of isChecked: checking passes false, unchecking passes
         * true; with a null listener nothing is called.
         */
        private fun onAudioCheckedChanged(listener: AudioPlaybackListener?, q: Question, view: CompoundButton, isChecked: Boolean) {
            if (!isChecked && listener != null) listener.onAudioToggled(view, q.content.audio_url, true)
            if (isChecked && listener != null) listener.onAudioToggled(view, q.content.audio_url, false)
        }

        fun bind(q: Question, listener: AudioPlaybackListener?) {
            holders[absoluteAdapterPosition] = this
            q.pos = absoluteAdapterPosition

            // Replaced on every bind so a reused toggle reports its current question and
            // audio_url.
            binding.playToggle.setOnCheckedChangeListener { view, isChecked -> onAudioCheckedChanged(listener, q, view, isChecked) }

            binding.placeholder.visibility = View.GONE
            binding.dragHandle.visibility = View.VISIBLE
        }
    }

    companion object
}
