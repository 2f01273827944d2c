/*
 * Renders the lines of a fill-in-the-blank exercise, building each into styled text where every
 * blank becomes a one-character span, and lets the user drag a placement onto a blank. Tapping the
 * speech control hands the line to ttsListener. Dropping on a stateful blank calls filListener.
 * Tapping the line text calls clearListener for each wrongly filled blank. The drag listener reads
 * whatever spans the latest bind left in the view it finds by Ids.line.
 */
package ui.tts

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.listening3.BlankSpan
import app.listening3.CorrectSpan
import app.listening3.StatefulBlankSpan
import app.pelvetec.Ids
import app.pelvetec.databinding.PelveTecListItemFillblankLineBinding
import fillblank.Line
import fillblank.Segment

class TtsItemAdapter constructor(
    private val ttsListener: (Line) -> Unit,
    private val filListener: (lineId: Int, segmentId: Int, placementId: Int) -> Unit,
    private val clearListener: (lineId: Int, segmentId: Int) -> Unit
) : ListAdapter<Line, TtsItemAdapter.TtsViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Line>() {
            override fun areItemsTheSame(oldItem: Line, newItem: Line): Boolean {
                // No pair is ever the same item, so DiffUtil reports every submitted list as all
                // old rows removed and all new rows inserted. Because of this, areContentsTheSame
                // is never consulted.
                return false
            }

            override fun areContentsTheSame(oldItem: Line, newItem: Line): Boolean {
                return oldItem.id == newItem.id
            }

        }
    }

    inner class TtsViewHolder(private val binding: PelveTecListItemFillblankLineBinding)
        : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder and re-reads the current spans on every event,
            // so it follows whichever line is bound. The early false returns decline the event
            // when that view or its SpannedString text is missing.
            binding.root.setOnDragListener { view, event ->
                val line = (view.findViewById<View>(Ids.line) as? TextView) ?: return@setOnDragListener false
                val text = line.text as? SpannedString ?: return@setOnDragListener false
                val spans = text.getSpans(0, text.length, StatefulBlankSpan::class.java)

                when (event.action) {
                    DragEvent.ACTION_DRAG_STARTED -> {
                        for (span in spans) {
                            span.state = event.action
                            line.invalidate()
                        }
                    }
                    DragEvent.ACTION_DRAG_LOCATION -> {
                        // Maps the drag point to a character offset, where a zero-width getSpans
                        // query finds the blank under the pointer. Moving from one blank to
                        // another passes the entered state along, and leaving all blanks clears
                        // the active one.
                        val offset = line.getOffsetForPosition(event.x, event.y)
                        val currentSpan = text.getSpans(offset, offset, StatefulBlankSpan::class.java).firstOrNull()
                        if (currentSpan != null && currentSpan != activeSpan) {
                            activeSpan?.state = DragEvent.ACTION_DRAG_EXITED
                            currentSpan.state = DragEvent.ACTION_DRAG_ENTERED
                            activeSpan = currentSpan
                            line.invalidate()
                        } else if (currentSpan == null) {
                            activeSpan?.apply {
                                state = DragEvent.ACTION_DRAG_EXITED
                                activeSpan = null
                                line.invalidate()
                            }
                        }
                    }
                    DragEvent.ACTION_DRAG_ENDED -> {
                        for (span in spans) {
                            span.state = event.action
                        }
                        line.invalidate()
                    }
                    DragEvent.ACTION_DRAG_EXITED -> {
                        activeSpan?.apply {
                            state = DragEvent.ACTION_DRAG_EXITED
                            activeSpan = null
                            line.invalidate()
                        }
                    }
                }

                when (event.action) {
                    // The dragged placement id travels as the drag's local state. It is passed on
                    // only if it is an Int and a blank lies under the drop point, with the span's
                    // startIndex and endIndex as the first two arguments.
                    DragEvent.ACTION_DROP -> {
                        val offset = line.getOffsetForPosition(event.x, event.y)
                        val currentSpan = text.getSpans(offset, offset, StatefulBlankSpan::class.java).firstOrNull()
                        val localState = event.localState as? Int
                        if (currentSpan != null && localState != null) {
                            filListener(currentSpan.startIndex, currentSpan.endIndex, localState)
                        }
                    }
                }

                // Returning true keeps this view receiving the rest of the drag's events.
                true
            }
        }

        /**
         * Holds the blank under the pointer. It is declared after init, but the listener only
         * reads it during drags, after construction has set it to null.
         */
        private var activeSpan: StatefulBlankSpan? = null

        fun bind(item: Line) {
            binding.ttsText.setOnClickListener {
                ttsListener(item)
            }

            val spanBuilder = SpannableStringBuilder()
            val wrongSegmentIds = mutableListOf<Int>()
            // Clears any listener left by an earlier bind of this recycled holder, so a line
            // without wrong blanks does nothing on tap.
            binding.lineText.setOnClickListener(null)
            for (segment in item.items) {
                if (segment is Segment.Blank) {
                    val placement = segment.placement
                    // Wrongly filled blanks are collected, and tapping lineText clears all of them.
                    val span = if (placement?.placementId == segment.placementId) {
                        CorrectSpan.Factory.createCorrect(binding.root.context, placement.text)
                    }
                    else if (!segment.isUsed) {
                        BlankSpan.Factory.createEmpty(binding.root.context, placement?.text)
                    }
                    else {
                        wrongSegmentIds.add(segment.id)
                        StatefulBlankSpan.Factory.create(item.id, segment.id, binding.root.context, placement?.text)
                    }

                    val start = spanBuilder.length
                    // Each blank occupies one ':' character carrying its span. For example, "I "
                    // plus a blank plus " go" puts the span at offsets 2 to 3.
                    spanBuilder.append(":")
                    spanBuilder.setSpan(span, start, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                else {
                    spanBuilder.append(segment.text)
                }

            }

            if (wrongSegmentIds.isNotEmpty()) {
                binding.lineText.setOnClickListener {
                    for (segmentId in wrongSegmentIds) {
                        clearListener(item.id, segmentId)
                    }
                }
            }

            binding.lineText.text = spanBuilder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TtsItemAdapter.TtsViewHolder {
        val binding = PelveTecListItemFillblankLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TtsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TtsViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }

    override fun onBindViewHolder(holder: TtsViewHolder, position: Int, payloads: MutableList<Any>) {
        // The default implementation ignores payloads and falls back to the two-argument
        // onBindViewHolder above.
        super.onBindViewHolder(holder, position, payloads)
    }

}
