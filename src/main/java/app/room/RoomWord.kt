/*
 * One word row: id, text, optional meaning, language code and sendCallback flag.
 */
package app.room

data class RoomWord(
    val id: Int,
    val word: String,
    val meaning: String?,
    val langCode: String,
    val sendCallback: Boolean,
)
