/*
 * Holds one book record parsed by Gson; SerializedName fixes the JSON keys, only id is required,
 * and other fields default to null.
 */
package lib.module.languagereadingmodule.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LanguageReadingBookBO(
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("img_url")
    var img_url: String? = null
)
