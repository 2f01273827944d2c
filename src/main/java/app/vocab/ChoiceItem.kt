/*
 * One answer option, with a flag marking whether it is correct.
 */
package app.vocab

data class ChoiceItem(
    val text: String,
    val correct: Boolean
)
