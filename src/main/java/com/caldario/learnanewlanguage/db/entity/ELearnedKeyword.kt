/*
 * Pairs a keyword and optional meaning with native counterparts and an image flag; as a plain
 * class it compares by reference.
 */
package com.caldario.learnanewlanguage.db.entity

import androidx.annotation.Keep

@Keep
class ELearnedKeyword(
    val id: String,
    val keywordId: Int,
    val keyword: String,
    val meaning: String?,
    val nativeKeyword: String,
    val nativeMeaning: String?,
    val hasImage: Boolean,
)
