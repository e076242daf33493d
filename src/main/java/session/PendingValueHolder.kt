/*
 * Singleton holding one pending string, empty until some caller assigns it.
 */
package session

object PendingValueHolder {
    var pendingValue: String = ""
}
