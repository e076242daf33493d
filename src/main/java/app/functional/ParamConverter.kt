package app.functional

import kp.h_2

/**
 * Turns a value of type T into an R, using the given h_2 context.
 */
interface ParamConverter<T, R> {
    fun convert(value: T, context: h_2<*>): R
}
