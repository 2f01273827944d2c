/*
 * Describes one word in a language and category, with its learned, difficult and image flags.
 */
package com.caldario.learnanewlanguage.db.entity

import androidx.annotation.Keep

@Keep
data class EWord(
    val id: String,
    val keywordId: Int,
    val language: String,
    val categoryId: Int,
    val keyword: String,
    val meaning: String?,
    val learned: Boolean,
    val difficult: Boolean,
    val hasImage: Boolean,
)
