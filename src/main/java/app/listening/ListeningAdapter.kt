/*
 * Shows ListeningItem rows in a RecyclerView, loading each image with Glide, reporting taps
 * through the constructor callback and wiring a favourite icon through FavoritesStore. ListAdapter
 * diffs each submitted list with DIFF_CALLBACK, and every bound view holder reads the adapter's
 * callback, which is why the holder is an inner class.
 */
package app.listening

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.listening3.FavoritesStore
import app.pelvetec.DrawableIds
import app.pelvetec.databinding.ListeningItemBinding
import com.bumptech.glide.Glide
import com.obvara.pelvetec.data.ListeningItem

class ListeningAdapter(private val callback: (ListeningItem) -> Unit) :
    ListAdapter<ListeningItem, ListeningAdapter.ListeningViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Items match by id, but contents match only for the same instance, so a fresh object with
         * equal fields still rebinds its row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListeningItem>() {
            override fun areItemsTheSame(oldItem: ListeningItem, newItem: ListeningItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ListeningItem,
                newItem: ListeningItem
            ): Boolean {
                return oldItem === newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListeningViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself.
        val binding = ListeningItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ListeningViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ListeningViewHolder, position: Int) {
        holder.bindItem(getItem(position))
    }

    inner class ListeningViewHolder(private val binding: ListeningItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: ListeningItem) {
            binding.title.text = item.title
            Glide.with(binding.image).load(item.image).into(binding.image)
            // The listener is set again on every bind so a recycled view reports the item it now
            // shows.
            binding.root.setOnClickListener { callback(item) }

            FavoritesStore.bindFavorite(
                binding.fav,                // ImageView
                item.id,
                DrawableIds.listening_practice_ic_fav_small,   // filled icon
                DrawableIds.listening_practice_ic_un_fav_small // outline icon
            )
        }
    }
}
