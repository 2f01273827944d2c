/*
 * Carries a keyword with its optional meaning and its learned and difficult flags.
 */
package com.caldario.learnanewlanguage.db.entity

import androidx.annotation.Keep

@Keep
data class EKeywordLearnStatus(
    val id: String,
    val keywordId: Int,
    val keyword: String,
    val meaning: String?,
    val learned: Boolean,
    val difficult: Boolean
)
