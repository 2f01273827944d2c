/*
 * Holds one line of a dialogue, mapped from JSON keys by Gson; isSpeaker defaults to false and can
 * be changed after creation.
 */
package com.velberel.module.libraryconversationlingo.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Conversation(
    @SerializedName("speaker") val speaker: String,
    @SerializedName("message") val message: String,
    @SerializedName("category") val category: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("isSpeaker") var isSpeaker: Boolean = false

)
