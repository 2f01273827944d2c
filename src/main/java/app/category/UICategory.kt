/*
 * Holds one category's display data, including learned count, percentage, language code and
 * nullable drawable.
 */
package app.category

import androidx.annotation.DrawableRes

data class UICategory(
    val id: Int,
    val type: WordCategory.WordType,
    @DrawableRes val imageRes: Int?,
    val categoryName: String,
    val isCompleted: Boolean,
    val learnedCount: Int,
    val learnPercent: Int,
    val langCode: String,
)
