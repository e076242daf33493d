/*
 * Singleton of two global flags and a label, initially false and empty.
 */
package session

object FlagState {
    var active: Boolean = false
    var enabled: Boolean = false
    var label: String = ""
}
