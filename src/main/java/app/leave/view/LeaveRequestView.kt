/*
 * Declares what a leave request screen implements: loading, error and empty states, action
 * outcomes, and the details model.
 */
package app.leave.view

import app.attendance.model.AttendancePunchLogsListModel

/**
 * View contract for the Leave Request screen.
 */
interface LeaveRequestView {
    fun hideLoading()
    fun showLoading()
    fun showError(message: String, errorCode: String)
    fun showEmpty()
    fun showActionResult(success: Boolean, message: String)
    fun showLeaveDetails(model: AttendancePunchLogsListModel)
}
