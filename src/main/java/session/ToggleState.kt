/*
 * Singleton of global toggles: every boolean starts false and the three counters start at -1.
 */
package session

object ToggleState {
    var selected: Boolean = false
    var checked: Boolean = false
    var visible: Boolean = false
    var expanded: Boolean = false
    var retryCount: Int = -1
    var sortOrder: Int = -1
    var pageIndex: Int = -1
}
