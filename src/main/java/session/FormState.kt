/*
 * Process-wide form fields any component can read or overwrite. The two times start at -1L.
 * badgeCount is nullable and starts null, so readers must handle its absence. confirmed starts
 * false and every text field starts empty.
 */
package session

object FormState {
    var startTime             : Long    = -1L
    var endTime               : Long    = -1L
    var label                 : String  = ""
    var category              : String  = ""
    var reference             : String  = ""
    var confirmed             : Boolean = false
    var badgeCount            : Int?    = null
    var priority: String = ""
    var source: String = ""
    var attachment: String = ""
    var comments: String = ""
    var approver: String = ""
    var leaveType: String = ""
    var status: String = ""
    var code: String = ""
    var leaveType2: String = ""
    var subject: String = ""
    var details: String = ""
    var title: String = ""
    var remarks: String = ""
    var department: String = ""
    var employeeName: String = ""
    var dueDate: String = ""
}
