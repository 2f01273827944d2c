/*
 * Returns the view model stored under the key when it is an instance of the requested class.
 * Otherwise the factory creates one, and it is stored under that key.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import support.ViewModelCreator

internal class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras,
) {
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>,
                                     key: String = ViewModelCreator.defaultKey(modelClass)
    ): T {
        val viewModel = store[key]
        if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            return viewModel as T
        }
        // Copies the extras and adds the store key under ViewModelKey for the factory, leaving the
        // constructor's extras unchanged.
        val extras = MutableCreationExtras(extras)
        extras[ViewModelCreator.ViewModelKey] = key
        return createViewModel(factory, modelClass, extras).also { created ->
            store.put(key, created)
        }
    }
}
