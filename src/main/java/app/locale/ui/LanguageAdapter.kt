/*
 * Shows locales as selectable rows, reports taps through onLocaleSelected, and tints the row whose
 * language matches the stored selection. setSelectedLocale notifies the old and new rows with a
 * payload, so the payload-aware onBindViewHolder can retint them without a full bind. Rows match
 * by language code only, both for selection and for diffing.
 */
package app.locale.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import app.ui.binding.LanguageItemBinding
import java.util.Locale

internal class LanguageAdapter(
    private val onLocaleSelected: (Locale) -> Unit
) : ListAdapter<Locale, LanguageAdapter.LanguageItemHolder>(
    diffCallback
) {

    /**
     * Stays null until setSelectedLocale is first called, so no row is highlighted before then.
     */
    private var selectedLocale: Locale? = null

    override fun onBindViewHolder(holder: LanguageItemHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageItemHolder {
        val binding = LanguageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LanguageItemHolder(binding)
    }

    fun setSelectedLocale(selectedLocale: Locale) {
        // The old row is un-tinted first. If en_US and then en_GB are chosen, both lookups hit the
        // same first "en" row.
        this.selectedLocale?.let { prev ->
            val prevIndex = currentList.indexOfFirst { it.language == prev.language }
            if (prevIndex > -1) notifyItemChanged(prevIndex, UPDATE_SELECTED_PAYLOAD)
        }

        this.selectedLocale = selectedLocale
        val index = currentList.indexOfFirst { it.language == selectedLocale.language }
        // A locale whose language is not in the list is still stored, so its row highlights once
        // such a row is submitted and bound.
        if (index > -1) notifyItemChanged(index, UPDATE_SELECTED_PAYLOAD)
    }

    companion object {

        private const val UPDATE_SELECTED_PAYLOAD = "update_selected"

        /**
         * Country and variant are ignored here: en_US replaced by en_GB counts as the same
         * unchanged item, so DiffUtil does not rebind that row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Locale>() {
            private fun isSameItem(oldItem: Locale, newItem: Locale): Boolean {
                return oldItem.language == newItem.language
            }

            override fun areItemsTheSame(oldItem: Locale, newItem: Locale): Boolean {
                return isSameItem(oldItem, newItem)
            }

            private fun isSameContent(oldItem: Locale, newItem: Locale): Boolean {
                return oldItem.language == newItem.language
            }

            override fun areContentsTheSame(oldItem: Locale, newItem: Locale): Boolean {
                return isSameContent(oldItem, newItem)
            }
        }

    }

    inner class LanguageItemHolder(
        private val binding: LanguageItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Locale) {
            // The label is the language's name in that language itself, for example "français" for
            // fr.
            binding.label.text = item.getDisplayLanguage(item)

            binding.root.setOnClickListener { itemClick(item, it) }

            setHighlighted(selectedLocale?.language == item.language)
        }

        private fun itemClick(item: Locale, v: View) =
            onLocaleSelected(item)

        /**
         * This sets both states because the payload path calls it directly: a solid lime_green
         * tint when highlighted, otherwise the bg_selector state list.
         */
        fun setHighlighted(highlight: Boolean) {
            if (highlight) {
                val color = ContextCompat.getColor(binding.root.context, R.color.lime_green)
                binding.root.backgroundTintList = ColorStateList.valueOf(color)
            } else {
                binding.root.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, R.color.bg_selector)
            }
        }
    }

    override fun onBindViewHolder(
        holder: LanguageItemHolder,
        position: Int,
        payloads: MutableList<Any>
    ) =
        if (payloads.firstOrNull() == UPDATE_SELECTED_PAYLOAD) {
            val item = currentList[position]
            holder.setHighlighted(item.language == selectedLocale?.language)
        } else super.onBindViewHolder(holder, position, payloads)

}
