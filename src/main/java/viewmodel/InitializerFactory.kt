package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import support.ViewModelCreator

/**
 * A [ViewModelProvider.Factory] that creates view models using the given list of [Initializer]s.
 */
internal class InitializerFactory(
    private vararg val initializers: Initializer
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because T is erased, so a result of another class is not detected
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val clazz = modelClass.kotlin
        return ViewModelCreator.create(clazz, extras, *initializers) as T
    }
}
