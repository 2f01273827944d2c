/*
 * Models a selectable language and supplies the DiffUtil callback used to compare lists of them.
 */
package app.language2

import androidx.recyclerview.widget.DiffUtil

data class LanguageModel(
    val id: Int,
    val name: String,
    val code: String,
    var isSelected: Boolean = false
) {
    companion object {
        /**
         * Rows match by id; contents match when hash codes match, and the data-class hash includes
         * isSelected, so a copy with isSelected flipped counts as changed and rebinds.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<LanguageModel> =
            object : DiffUtil.ItemCallback<LanguageModel>() {
                override fun areItemsTheSame(
                    oldItem: LanguageModel,
                    newItem: LanguageModel
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: LanguageModel,
                    newItem: LanguageModel
                ): Boolean {
                    return oldItem.hashCode() == newItem.hashCode()
                }
            }
    }
}
