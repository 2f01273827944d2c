/*
 * Turns a list of word statuses into rows with the word, its meaning and two toggle icons. Taps on
 * either toggle are reported to the screen's callback together with the row's status. ListAdapter
 * diffs each submitted list off the main thread with DIFF_CALLBACK.
 */
package com.caldario.learnanewlanguage.ui.learned.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.ui.binding.ListItemLearnedBinding
import com.caldario.learnanewlanguage.db.entity.EKeywordLearnStatus

/** A category's words with their learned and difficult toggles; a tap on a toggle reports which one. */
class LearnedAdapter(private val onClick: (ClickType, EKeywordLearnStatus) -> Unit) :
    ListAdapter<EKeywordLearnStatus, LearnedAdapter.LearnedViewHolder>(DIFF_CALLBACK) {

    enum class ClickType { DIFFICULT, LEARNED }

    inner class LearnedViewHolder(private val binding: ListItemLearnedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(word: EKeywordLearnStatus) {
            binding.keyword.text = word.keyword
            // A null meaning shows as empty text.
            binding.text.text = word.meaning.orEmpty()
            binding.learned.setImageResource(if (word.learned) DrawableIds.ic_learned else DrawableIds.ic_unlearned)
            binding.difficult.setImageResource(
                if (word.difficult) DrawableIds.ic_remove_difficult_words else DrawableIds.ic_add_difficult_words
            )
            // The listeners capture the status bound here, so a tap reports the row as last bound.
            // A changed status must be resubmitted for the next tap to see it.
            binding.learned.setOnClickListener { onClick(ClickType.LEARNED, word) }
            binding.difficult.setOnClickListener { onClick(ClickType.DIFFICULT, word) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LearnedViewHolder(ListItemLearnedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LearnedViewHolder, position: Int) = holder.bind(getItem(position))

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EKeywordLearnStatus>() {
            // Rows match by id, and the contents check uses ==, so any change in a status rebinds
            // its row and renews the listeners.
            override fun areItemsTheSame(oldItem: EKeywordLearnStatus, newItem: EKeywordLearnStatus) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: EKeywordLearnStatus, newItem: EKeywordLearnStatus) = oldItem == newItem
        }
    }
}
