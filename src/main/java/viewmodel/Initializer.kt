/*
 * Pairs a ViewModel class with the lambda that builds it from extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel

class Initializer<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (ViewModelExtras) -> T
)
