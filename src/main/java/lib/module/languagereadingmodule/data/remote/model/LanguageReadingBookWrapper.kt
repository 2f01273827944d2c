/*
 * Top-level response whose data array carries the list of book records.
 */
package lib.module.languagereadingmodule.data.remote.model

import androidx.annotation.Keep

@Keep
data class LanguageReadingBookWrapper(
    val data: List<LanguageReadingBookBO>
)
