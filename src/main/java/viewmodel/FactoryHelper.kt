package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

internal fun <T : ViewModel> createViewModel(
    factory: ViewModelProvider.Factory,
    modelClass: KClass<T>,
    extras: CreationExtras
): T = try {
    // Falls back to the older `create` overloads when the factory doesn't implement the newer ones.
    factory.create(modelClass, extras)
} catch (ignore: AbstractMethodError) {
    // AbstractMethodError means the factory lacks that overload; each fallback drops one argument,
    // ending with the class alone.
    try {
        factory.create(modelClass.java, extras)
    } catch (ignore2: AbstractMethodError) {
        factory.create(modelClass.java)
    }
}
