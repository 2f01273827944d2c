/*
 * Sealed base for speech annotations, so subclasses must share its package and module.
 */
package text

sealed class TtsAnnotation
