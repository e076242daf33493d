/*
 * Function type with no arguments, called as f() through invoke.
 */
package functions


interface Function0<out R> : Function<R> {
    operator fun invoke(): R
}
