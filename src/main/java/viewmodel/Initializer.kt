package viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * An [Initializer] consists of a [ViewModel] class [KClass] and a lambda that creates the
 * [ViewModel]. The `initializer` lambda gets an implementation of [CreationExtras] as a
 * parameter.
 */
internal class Initializer(
    val clazz: KClass<out ViewModel>,
    val initializer: (CreationExtras) -> ViewModel
)
