@file:JvmName("SavedStateHelper")

package app.savedstate

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The registry starts from the restored map, or empty when it is null; canBeSaved gates every
 * collected value.
 */
fun create(map: Map<String, List<Any?>>?, canBeSaved: (Any) -> Boolean): SavedValueSource {
    return SaveableRegistry(map, canBeSaved)
}

// Composition local for the current registry; there is none unless one is provided.
val emptyRegistry: ProvidableCompositionLocal<SavedValueSource?> = staticCompositionLocalOf { null }
