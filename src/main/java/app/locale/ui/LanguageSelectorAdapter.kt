/*
 * Shows locales as checkable rows with an optional flag, a delete button and, when baseLocale is
 * set, a smaller gray second line naming the language in baseLocale. A row tap goes through
 * setSelectedLocale, which stores the choice, rebinds the previous row and reports the locale to
 * onLocaleClick.
 */
package app.locale.ui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LanguageRowBinding
import app.ui2.LanguageFlags
import java.util.Locale

internal class LanguageSelectorAdapter(
    private val baseLocale: Locale?,
    private val onDeleteClick: ((Locale) -> Unit)?,
    private val onLocaleClick: (Locale) -> Unit
) : ListAdapter<Locale, LanguageSelectorAdapter.LanguageRowHolder>(
    diffCallback
) {

    private var selectedLocale: Locale? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageRowHolder {
        val binding = LanguageRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LanguageRowHolder(binding)
    }

    /**
     * This is recomputed from currentList on every read, so it reflects the latest submitted list
     * when rows bind.
     */
    private val hasMultipleLocales: Boolean
        get() = onDeleteClick != null && currentList.size > 1

    fun setSelectedLocale(selectedLocale: Locale) {
        // Tapping the locale that is already selected, compared by Locale equality, does nothing
        // and does not call onLocaleClick again.
        if (this.selectedLocale == selectedLocale) return

        val prevLocale = this.selectedLocale
        this.selectedLocale = selectedLocale

        // The payload true is not read by this adapter, so the old row is fully rebound and its
        // check cleared.
        prevLocale?.let { prev ->
            val prevIndex = currentList.indexOfFirst { it.language == prev.language }
            if (prevIndex > -1) notifyItemChanged(prevIndex, true)
        }

        onLocaleClick(selectedLocale)
    }

    companion object {

        /**
         * areItemsTheSame returns false for every pair, so DiffUtil treats each entry in a newly
         * submitted list as a new item rather than a moved or changed one.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Locale>() {
            private fun isSameItem(oldItem: Locale, newItem: Locale): Boolean {
                return false
            }

            override fun areItemsTheSame(oldItem: Locale, newItem: Locale): Boolean {
                return isSameItem(oldItem, newItem)
            }

            private fun isSameContent(oldItem: Locale, newItem: Locale): Boolean {
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: Locale, newItem: Locale): Boolean {
                return isSameContent(oldItem, newItem)
            }
        }

    }

    inner class LanguageRowHolder(
        private val binding: LanguageRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(locale: Locale) {
            // delete
            binding.delete.isVisible = hasMultipleLocales

            // The listener is attached only while delete is visible. The inner null check repeats
            // the one in hasMultipleLocales, which lets deleteClick use !!.
            if (hasMultipleLocales) {
                if (onDeleteClick != null) {
                    binding.delete.setOnClickListener { deleteClick(locale, it) }
                }
            }
            // title
            LanguageFlags.flagOf(locale)?.let {
                binding.select.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
            } ?: binding.select.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            // Without baseLocale the row shows only the native name. With it, a German row under
            // an English baseLocale reads "Deutsch" and then "German".
            binding.select.text = if (baseLocale != null) {
                SpannableStringBuilder()
                    .apply {
                        append(locale.getDisplayLanguage(locale))
                        append('\n')
                        val spans = arrayOf<Any>(
                            RelativeSizeSpan(0.7f),
                            ForegroundColorSpan(-3355444/*LightGray*/)
                        )

                        // start marks where the baseLocale name begins, so both spans cover just
                        // the second line, at 70% size and light gray.
                        val start = length
                        append(locale.getDisplayLanguage(baseLocale))

                        spans.forEach {
                            setSpan(
                                it,
                                start, length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
            } else locale.getDisplayLanguage(locale)
            // The checked state compares language codes only, so en_US and en_GB rows both show as
            // checked when either is selected.
            binding.select.isChecked = locale.language == selectedLocale?.language
            binding.select.setOnClickListener { selectClick(locale, it) }
        }

        private fun deleteClick(locale: Locale, v: View) =
            onDeleteClick!!(locale)

        private fun selectClick(locale: Locale, v: View) =
            setSelectedLocale(locale)

    }

    override fun onBindViewHolder(holder: LanguageRowHolder, position: Int) {
        holder.bind(currentList[position])
    }

}
