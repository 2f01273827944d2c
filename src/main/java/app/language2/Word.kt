/*
 * Pairs an optional word string with a sendCallback flag.
 */
package app.language2

data class Word(
    val word: String?,
    val sendCallback: Boolean
)
