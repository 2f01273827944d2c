/*
 * Models a readable book with optional text and image, its download state and a language code,
 * plus a DiffUtil callback for lists of books.
 */
package app.language2

import androidx.recyclerview.widget.DiffUtil
import app.language.DownloadState
import kotlin.random.Random

/**
 * Without an explicit id each instance gets a random Int, and downloadState defaults to
 * NotDownloaded carrying that same id.
 */
data class LanguageReadingBook(
    val id: Int = Random.nextInt(),
    val title: String? = null,
    val content: String? = null,
    val imgUrl: String? = null,
    var downloadState: DownloadState = DownloadState.NotDownloaded(id),
    val langCode: String,
) {
    companion object {
        /**
         * Items match by id; contents are compared through hashCode, which covers every
         * constructor field, including the mutable downloadState.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<LanguageReadingBook> =
            object : DiffUtil.ItemCallback<LanguageReadingBook>() {
                override fun areItemsTheSame(
                    oldItem: LanguageReadingBook,
                    newItem: LanguageReadingBook
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: LanguageReadingBook,
                    newItem: LanguageReadingBook
                ): Boolean {
                    return oldItem.hashCode() == newItem.hashCode()
                }
            }
    }

    /**
     * Prints the LanguageReadingBookModel label rather than the class name.
     */
    override fun toString(): String {
        return "LanguageReadingBookModel(id=$id, title=$title, content=$content, imgUrl=$imgUrl, downloadState=$downloadState, langCode=$langCode)"
    }
}
