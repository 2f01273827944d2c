/*
 * Holds a stored book's text, image path and language pair; id and bookId are separate fields.
 */
package app.language2

data class LocalBook(
    val id: Int,
    val bookId: Int,
    val title: String?,
    val story: String?,
    val sourceLangCode: String,
    val targetLangCode: String,
    val imgPath: String?,
) {
    /**
     * Labels output as LocalBookModel instead of the class name.
     */
    override fun toString(): String {
        return "LocalBookModel(id=$id, bookId=$bookId, title=$title, story=$story, sourceLangCode=$sourceLangCode, targetLangCode=$targetLangCode, imgPath=$imgPath)"
    }
}
