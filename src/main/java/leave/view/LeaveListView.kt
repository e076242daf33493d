/*
 * Callbacks a leave-list screen implements: progress toggles, errors, empty state, the fetched
 * list, and a message with a showDialog flag.
 */
package leave.view

import app.request3.AttendanceRegularizeListModel

interface LeaveListView {
    fun showProgress()
    fun hideProgress()
    fun showError(errorMessage: String, errorNumber: String)
    fun showEmpty()
    fun showList(getAllEmployeeRequestList: AttendanceRegularizeListModel)
    fun showMessage(showDialog: Boolean,message: String)
}
