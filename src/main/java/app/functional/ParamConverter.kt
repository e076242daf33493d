package app.functional

import kotlin.reflect.KProperty

/**
 * Turns a value of type T into an R, using the given KProperty context.
 */
interface ParamConverter<T, R> {
    fun convert(value: T, context: KProperty<*>): R
}
