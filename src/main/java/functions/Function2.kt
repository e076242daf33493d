/*
 * Two-argument function type; invoke allows call syntax f(a, b).
 */
package functions


interface Function2<in P1, in P2, out R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
