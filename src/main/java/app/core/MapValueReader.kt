/*
 * Reads one key out of an optional map as a typed config value, falling back to an empty string,
 * zero or false when the map or the entry is missing.
 */
package app.core

import config.ValueReader

class MapValueReader(
    private val values: HashMap<String, Any?>?,
    private val key: String
) : ValueReader {

    override fun getType(): Int {
        return 1
    }

    override fun getString(): String {
        return (values?.get(key) ?: "") as String
    }

    override fun getLong(): Long {
        return when (val value = values?.get(key)) {
            is Int -> value.toLong()
            is Long -> value
            else -> 0L
        }
    }

    override fun getBoolean(): Boolean {
        return (values?.get(key) ?: false) as Boolean
    }
}
