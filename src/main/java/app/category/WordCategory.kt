/*
 * Describes a word category by id, word-or-phrasal type, optional drawable and name resource.
 */
package app.category

import androidx.annotation.DrawableRes

data class WordCategory(
    val id: Int,
    val type: WordType,
    @DrawableRes val imageRes: Int?,
    val nameRes: Int,
) {
    enum class WordType {
        WORD, PHRASAL
    }
}
