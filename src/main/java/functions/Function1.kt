/*
 * One-argument function type: contravariant in P1, covariant in R.
 */
package functions


interface Function1<in P1, out R> : Function<R> {
    operator fun invoke(p1: P1): R
}
