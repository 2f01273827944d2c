/*
 * Shows a list of quiz questions in a RecyclerView, choosing one of four row layouts from each
 * question's type string. getItemViewType turns the type into a view type number,
 * onCreateViewHolder inflates the binding for that number, and onBindViewHolder casts the holder
 * by the same type string and fills it. setItems copies the questions in but sends no change
 * notice to the RecyclerView. Audio rows receive the listener stored by setAudioListener at bind
 * time, so rows bound before it is set get null.
 */
package quiz.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.quizmodule.question.Question
import quiz.databinding.AudioOnlyBinding
import quiz.databinding.FillItemBinding
import quiz.databinding.ImageOnlyBinding
import quiz.databinding.TextOnlyBinding
import quiz.resources.Drawables
import java.util.Locale

internal class MixedQuestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps its own copy, so later changes to the list given to setItems do not reach
     * it.
     */
    private val items: MutableList<Question> = mutableListOf()
    /**
     * Stays null until setAudioListener is called; audio rows bound while it is null call nothing
     * when toggled.
     */
    private var audioListener: AudioPlaybackListener? = null
    fun setItems(data: List<Question>) {
        items.clear()
        items.addAll(data)
    }

    override fun getItemViewType(position: Int): Int {
        // These numbers must match onCreateViewHolder: "AUDIO" gives 2, which inflates
        // AudioOnlyBinding. Any other type gives -1, and onCreateViewHolder throws
        // IllegalArgumentException for it.
        return when (items[position].type) {
            "FILL" -> 3
            "TEXT" -> 0
            "AUDIO" -> 2
            "IMAGE" -> 1
            else -> -1
        }
    }

    override fun getItemCount() = items.size

    fun setAudioListener(listener: AudioPlaybackListener?) {
        this.audioListener = listener
    }

    private inner class FillViewHolder(private val binding: FillItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(q: Question) {
            binding.setQuestion(q)

            // Applies the new question at once rather than on the next frame, so a recycled row
            // does not briefly show its previous question.
            binding.executePendingBindings()
        }
    }

    private inner class TextViewHolder(private val binding: TextOnlyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(q: Question) {
            // Only a non-null, non-empty URL is loaded; otherwise the question-mark drawable is
            // set, which also replaces an image left from an earlier bind.
            if (q.content.image_url != null && q.content.image_url != "") {
                q.content.image_url.toString().also {
                    Glide.with(binding.root.context).load(q.content.image_url).into(binding.questionImage)
                }
            } else binding.questionImage.setImageResource(Drawables.hunter_quiz_question_mark)

            // English shows text directly; any other language looks up text_map by its code and
            // falls back to text when the map or the key is missing, so "de" with no "de" entry
            // shows text.
            val lang = Locale.getDefault().language
            if (lang == "en")
                binding.questionText.text = q.content.text
            else
                binding.questionText.text = q.content.text_map?.get(lang) ?: q.content.text
        }
    }

    private inner class ImageViewHolder(private val binding: ImageOnlyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(q: Question) {
            Glide.with(binding.questionImage).load(q.content.image_url).into(binding.questionImage)
        }
    }

    private inner class AudioViewHolder(private val binding: AudioOnlyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The third argument is the inverse of isChecked: checking the toggle passes false,
         * unchecking passes true. Nothing happens when listener is null.
         */
        private fun onAudioCheckedChanged(listener: AudioPlaybackListener?, q: Question, view: CompoundButton, isChecked: Boolean) {
            if (!isChecked && listener != null) listener.onAudioToggled(view, q.content.audio_url, true)
            if (isChecked && listener != null) listener.onAudioToggled(view, q.content.audio_url, false)
        }

        fun bind(q: Question, listener: AudioPlaybackListener?) {
            // The listener is replaced on every bind so a reused toggle reports its current
            // question; the checked state is not reset here.
            binding.playToggle.setOnCheckedChangeListener { view, isChecked -> onAudioCheckedChanged(listener, q, view, isChecked) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the type string, not the holder's view type; each cast holds because
        // getItemViewType produced the holder from the same string. Types outside the four never
        // reach here, since creating their row throws first.
        when (items[position].type) {
            "FILL" -> (holder as FillViewHolder).bind(items[position])
            "TEXT" -> (holder as TextViewHolder).bind(items[position])
            "AUDIO" -> (holder as AudioViewHolder).bind(items[position], audioListener)
            "IMAGE" -> (holder as ImageViewHolder).bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> TextViewHolder(TextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            1 -> ImageViewHolder(ImageOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            2 -> AudioViewHolder(AudioOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            3 -> FillViewHolder(FillItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw IllegalArgumentException("Invalid type")

        }
    }

    companion object
}
