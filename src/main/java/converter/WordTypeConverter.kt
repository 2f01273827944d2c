package converter

import app.vocab2.WordType

/** Reads the stored `wordType` number (its ordinal); NULL reads as a plain word. */
class WordTypeConverter {
    fun toWordType(value: Int?): WordType = WordType.entries.getOrNull(value ?: 0) ?: WordType.WORD

    fun fromWordType(type: WordType): Int = type.ordinal
}
