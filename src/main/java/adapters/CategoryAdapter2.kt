/*
 * Shows each category as a card of icon, name, progress bar and count, and passes the tapped
 * category to the callback given at construction.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.category.UICategory
import app.ui.binding.ListItemNewDesignCategoryBinding

/** The category grid: icon, name, progress bar and learned count; a tap selects the category. */
class CategoryAdapter2(private val onSelected: (UICategory) -> Unit) :
    ListAdapter<UICategory, CategoryAdapter2.CategoryViewHolder>(DIFF_CALLBACK) {

    inner class CategoryViewHolder(private val binding: ListItemNewDesignCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(category: UICategory) {
            // A category without an image gives 0 instead of a resource id.
            binding.categoryImage.setImageResource(category.imageRes ?: 0)
            binding.categoryName.text = category.categoryName
            // The bar and the counter both read learnPercent, so they always agree.
            binding.categoryLearned.progress = category.learnPercent
            // E.g. 12 learned words at 40 percent read as 12 (40%).
            binding.counter.text = "${category.learnedCount} (${category.learnPercent}%)"
            binding.root.setOnClickListener { onSelected(category) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(ListItemNewDesignCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) = holder.bind(getItem(position))

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UICategory>() {
            // Cards match by id; equality of the whole category decides whether a matched card is
            // rebound.
            override fun areItemsTheSame(oldItem: UICategory, newItem: UICategory) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: UICategory, newItem: UICategory) = oldItem == newItem
        }
    }
}
