/*
 * Shows books through a ListAdapter that diffs them with the book type's DIFF_CALLBACK. Binding
 * fills the title and a level label, loads the cover with Glide, and sets the download icon from
 * the book's download state. A row tap reads that state and calls one of the two callbacks.
 * refreshItem redraws a row after the caller has changed a book's state.
 */
package app.reading

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bindings.BookItemBinding
import app.language.DownloadState
import app.language2.LanguageReadingBook
import app.resources.LanguageReadingModuleDrawables
import app.resources.LanguageReadingModuleStrings
import com.bumptech.glide.Glide

/**
 * The book grid: cover, title and level (by id % 3). A downloaded book opens on a tap; any other
 * starts its download, except while one runs.
 */
class ReadingModuleAdapter(
    private val onItemClicked: (LanguageReadingBook) -> Unit,
    private val onBookClicked: (ReadingModuleAdapter, LanguageReadingBook) -> Unit,
) : ListAdapter<LanguageReadingBook, ReadingModuleAdapter.ViewHolder>(LanguageReadingBook.DIFF_CALLBACK) {

    class ViewHolder(val binding: BookItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val levels = intArrayOf(
        LanguageReadingModuleStrings.language_reading_module_easy,
        LanguageReadingModuleStrings.language_reading_module_medium,
        LanguageReadingModuleStrings.language_reading_module_hard,
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(BookItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val book = getItem(position)
        val binding = holder.binding
        binding.titleText.text = book.title
        /**
         * floorMod keeps the index in 0..2 even for a negative id. For example, id 7 gives 1, the
         * medium label, and id -1 gives 2, the hard label.
         */
        binding.levelIcon.setText(levels[Math.floorMod(book.id, 3)])
        Glide.with(binding.bookImage).load(book.imgUrl).into(binding.bookImage)
        val state = book.downloadState
        /**
         * INVISIBLE rather than GONE keeps the icon's space in the layout while a download runs.
         */
        binding.downloadImage.visibility = if (state is DownloadState.Downloading) View.INVISIBLE else View.VISIBLE
        binding.downloadImage.setImageResource(
            if (state is DownloadState.Downloaded) LanguageReadingModuleDrawables.language_reading_module_ic_downloaded
            else LanguageReadingModuleDrawables.language_reading_module_ic_download
        )
        /**
         * onBookClicked also receives this adapter, which lets the handler call refreshItem on it.
         */
        binding.root.setOnClickListener {
            when (book.downloadState) {
                is DownloadState.Downloaded -> onItemClicked(book)
                is DownloadState.Downloading -> Unit
                else -> onBookClicked(this, book)
            }
        }
    }

    /** Redraws the row of [book] (matched by id) after its download state changed. */
    fun refreshItem(book: LanguageReadingBook) {
        // Matching by id rather than by object finds the row even when the caller passes a changed
        // copy. A book not in the current list is ignored.
        val index = currentList.indexOfFirst { it.id == book.id }
        if (index >= 0) notifyItemChanged(index)
    }
}
