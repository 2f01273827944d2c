package config

/** One stored setting value, read as the type that its caller asks for (`MapValueReader` reads it from a map). */
interface ValueReader {
    fun getType(): Int

    fun getString(): String

    fun getLong(): Long

    fun getBoolean(): Boolean
}
