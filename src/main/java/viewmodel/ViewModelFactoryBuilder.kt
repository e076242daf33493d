/*
 * Collects class-to-lambda registrations in order and builds a ViewModelFactory from a copied
 * array of them. Registrations added later do not reach a factory that was already built, and for
 * a class added twice the later lambda wins.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {
    private val initializers = mutableListOf<Initializer<*>>()

    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (ViewModelExtras) -> T
    ) {
        initializers.add(Initializer(clazz.java, initializer))
    }

    fun build(): ViewModelProvider.Factory {
        return ViewModelFactory(*initializers.toTypedArray())
    }
}
