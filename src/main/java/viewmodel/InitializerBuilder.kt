package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import support.ViewModelCreator
import support.describe

internal class InitializerBuilder {
    /**
     * Keyed by view model class, so each class has at most one initializer; iteration keeps
     * insertion order.
     */
    private val initializers = mutableMapOf<KClass<out ViewModel>, Initializer>()

    /**
     * Add a [ViewModel] class and associated [initializer] block of code.
     * This code will be invoked when the [Factory] is asked to
     * create this [ViewModel].
     *
     * @param clazz The [KClass] of the [ViewModel] for which this
     * initializer should be used.
     * @param initializer A lambda function that creates the [ViewModel],
     * will be passed [CreationExtras] if further information is required.
     */
    fun addInitializer(
        clazz: KClass<out ViewModel>,
        initializer: (extras: CreationExtras) -> ViewModel
    ) {
        // A second initializer for the same class is rejected rather than replacing the first.
        if (initializers.containsKey(clazz)) {
            throw IllegalArgumentException(
                "A `initializer` with the same `clazz` has already been added:" +
                    " ${clazz.describe()}."
            )
        }
        initializers[clazz] = Initializer(
            clazz,
            initializer
        )
    }

    fun build(): ViewModelProvider.Factory {
        return ViewModelCreator.build(initializers.values)
    }
}
