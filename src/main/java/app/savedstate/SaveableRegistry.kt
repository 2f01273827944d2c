/*
 * Merges restored saved values with the current output of registered providers into one map.
 */
package app.savedstate

internal class SaveableRegistry(
    restored: Map<String, List<Any?>>?,
    private val canBeSaved: (Any) -> Boolean
) : SavedValueSource {
    private val values: MutableMap<String, List<Any?>> = restored?.toMutableMap() ?: mutableMapOf()
    private val providers = mutableMapOf<String, MutableList<() -> Any?>>()

    fun isSaveable(value: Any): Boolean {
        return canBeSaved(value)
    }

    override fun collect(): Map<String, List<Any?>> {
        // Providers overwrite restored values under the same key; one provider returning null
        // keeps the restored value, several keep nulls, and a non-null value rejected by
        // canBeSaved throws IllegalStateException.
        val collected = values.toMutableMap()
        providers.forEach { (key, list) ->
            when (list.size) {
                1 -> {
                    val value: Any? = list[0]()
                    if (value != null) {
                        check(isSaveable(value))
                        collected[key] = listOf(value)
                    }
                }
                else -> collected[key] = list.map { provider ->
                    provider()?.also { check(isSaveable(it)) }
                }
            }
        }
        return collected
    }
}
