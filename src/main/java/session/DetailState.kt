/*
 * Singleton for the current detail record: position starts at -1, other fields empty or zero.
 */
package session

object DetailState {
    var category: String = ""
    var description: String = ""
    var reference: String = ""
    var count: Int = 0
    var recordKey: String = ""
    var position: Int = -1
    var note: String = ""
}
