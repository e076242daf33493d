/*
 * Creates a ViewModel by matching the requested class against the registered Initializers and
 * calling the matching lambda with extras. The plain Factory create passes EmptyExtras.EMPTY.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private vararg val initializers: Initializer<*>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Builds from the registered initializers, with no extras.
        return create(modelClass, ViewModelExtras.EmptyExtras.EMPTY)
    }

    fun <T : ViewModel> create(modelClass: Class<T>, extras: ViewModelExtras): T {
        var viewModel: T? = null

        // Classes must be equal, so a subclass does not match. The loop does not stop at a match,
        // so with duplicate registrations the last one wins, and a class with no registration
        // throws IllegalArgumentException.
        for (item in initializers) {
            if (item.clazz == modelClass) {
                viewModel = item.initializer.invoke(extras) as? T
            }
        }

        return viewModel ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

}
