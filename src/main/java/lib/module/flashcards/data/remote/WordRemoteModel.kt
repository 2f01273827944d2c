/*
 * A Gson-mapped word with its numeric id, which the Keep annotation protects from code shrinking.
 */
package lib.module.flashcards.data.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WordRemoteModel(
    @SerializedName("id")
    var id: Int,
    @SerializedName("word")
    var word: String,
)
