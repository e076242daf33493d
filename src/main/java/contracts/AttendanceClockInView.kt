package contracts

import app.worktype.WorkTypeRequestModel
import attendancemodel.AttendanceRecord
import attendancemodel.ShiftLabel
import model2.ApprovesModel

/**
 * Callbacks of the clock-in request presenter (app.attendance5.AttendancePresenter) to its screen.
 * showError carries a local message, showServerError the server's message and error number.
 */
interface AttendanceClockInView {
    fun showLoading()
    fun hideLoading()
    fun showError(message: String)
    fun showServerError(message: String, errorNumber: String)
    fun showWorkRequestTypes(arrayListWorkRequestType: ArrayList<WorkTypeRequestModel>)
    fun showApprovers(list: ArrayList<ApprovesModel>)
    fun showAttendanceRecords(records: ArrayList<AttendanceRecord>, shift: ArrayList<ShiftLabel>)
    fun showSuccess()
}
