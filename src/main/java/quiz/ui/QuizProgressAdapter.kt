/*
 * Lists quiz progress rows, each with an icon, a title and a percentage bar, and reports a click
 * through onItemClicked with the item's own index rather than its row position. setItems swaps in
 * the list and rebinds every row. Each created row resizes itself to a third of the parent's
 * height once the parent has been laid out.
 */
package quiz.ui

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.quizmodule.progressdb.QuizProgressItem
import quiz.databinding.ProgressItemBinding

internal class QuizProgressAdapter(val onItemClicked: (index: Int) -> Unit) : RecyclerView.Adapter<QuizProgressAdapter.ProgressViewHolder>() {
    /**
     * The given list is kept as is, not copied.
     */
    private var items: List<QuizProgressItem> = emptyList()

    fun setItems(itemList: List<QuizProgressItem>) {
        this.items = itemList
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressViewHolder {
        val binding = ProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Posted so it runs after layout; before that parent.height can still be 0, which would
        // give rows zero height.
        binding.root.post { adjustItemHeight(binding, parent) }
        return ProgressViewHolder(binding)
    }

    // Each item takes a third of the parent's height
    private fun adjustItemHeight(binding: ProgressItemBinding, parent: ViewGroup) {
        val visibleHeight = parent.height
        // Integer division: a 1000 px parent gives 333 px rows.
        val itemHeight = visibleHeight / 3
        binding.root.layoutParams.height = itemHeight
        // Changing layoutParams alone does not trigger a new layout pass.
        binding.root.requestLayout()
    }

    override fun onBindViewHolder(holder: ProgressViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ProgressViewHolder(private val binding: ProgressItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(quizProgressItem: QuizProgressItem) {
            binding.icon.also { Glide.with(binding.root).load(quizProgressItem.icon).into(it) }
            binding.title.text = quizProgressItem.title
            binding.progressBar.max = 100
            // setMin exists only from API 26; older versions keep the default minimum of 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) binding.progressBar.min = 0

            // toInt drops any fractional part, so 66.7 shows as 66 in both the bar and the text.
            binding.progressBar.progress = quizProgressItem.progress.toInt()
            // The percent sign comes before the number, giving "%66".
            binding.progressText.text = "%${quizProgressItem.progress.toInt()}"
            // Passes the item's index field, which need not equal the adapter position.
            binding.itemContainer.setOnClickListener { onItemClicked.invoke(quizProgressItem.index) }
        }
    }
}
