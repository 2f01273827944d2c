/*
 * Lists finished quiz groups with icon, title and progress. Views are found by id once per holder,
 * and a tap passes the group's own index, not its row position, to the callback.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.quizmodule.progressdb.QuizProgressItem
import quiz.resources.Ids
import quiz.resources.Layouts

/**
 * The completed quiz groups; a tap hands on the group's index.
 */
class CompletedCategoryAdapter(private val onItemClicked: (Int) -> Unit) :
    ListAdapter<QuizProgressItem, CompletedCategoryAdapter.ViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(Layouts.quiz_completed_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Glide loads item.icon into the row's image asynchronously; loading into the same view
        // again replaces any earlier request still pending for it.
        Glide.with(holder.itemView).load(item.icon).into(holder.icon)
        holder.title.text = item.title
        // The percent sign comes first and progress is cut to a whole number, so 72.9 reads as
        // %72.
        holder.progress.text = "%${item.progress.toInt()}"
        holder.itemView.setOnClickListener { onItemClicked(item.index) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(Ids.img_quiz)
        val title: TextView = view.findViewById(Ids.quiz_name)
        val progress: TextView = view.findViewById(Ids.test_progress)
    }

    private object Diff : DiffUtil.ItemCallback<QuizProgressItem>() {
        /**
         * Groups match by index, so the diff relies on each index being unique in the list.
         */
        override fun areItemsTheSame(oldItem: QuizProgressItem, newItem: QuizProgressItem) = oldItem.index == newItem.index
        override fun areContentsTheSame(oldItem: QuizProgressItem, newItem: QuizProgressItem) = oldItem == newItem
    }
}
