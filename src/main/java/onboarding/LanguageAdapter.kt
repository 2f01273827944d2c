/*
 * Shows a list of locales, each labelled with its language's own name and a flag icon, and passes
 * the tapped locale to the listener given at construction. Rows come from submitList, and
 * onBindViewHolder hands the locale at each position to bind.
 */
package onboarding

import app.ui.binding.ItemLanguageBinding
import app.ui2.LanguageFlags
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class LanguageAdapter(private val listener: (Locale) -> Unit) :
    ListAdapter<Locale, LanguageAdapter.LanguageViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks return false, so DiffUtil treats every row of a newly submitted list as new
         * and rebinds all of them.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Locale>() {
            override fun areItemsTheSame(oldItem: Locale, newItem: Locale): Boolean = false
            override fun areContentsTheSame(oldItem: Locale, newItem: Locale): Boolean = false
        }
    }

    inner class LanguageViewHolder(private val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(locale: Locale) {
            // Naming the language in its own locale gives, for example, "Deutsch" for German,
            // whatever the device language is.
            binding.root.text = locale.getDisplayLanguage(locale)

            binding.root.setOnClickListener {
                listener(locale)
            }

            // When flagOf yields null, the 0 means no resource, so the row shows no start icon.
            binding.root.setCompoundDrawablesWithIntrinsicBounds(LanguageFlags.flagOf(locale) ?: 0, 0, 0, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = ItemLanguageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
