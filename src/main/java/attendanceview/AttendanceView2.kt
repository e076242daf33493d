package attendanceview

import app.worktype.WorkTypeRequestModel
import attendancemodel.AttendanceRecord
import model2.ApprovesModel

/**
 * Callbacks of ShiftAttendancePresenter to the single-day attendance request screen.
 */
interface AttendanceView2 {
    fun showLoading()
    fun hideLoading()
    fun showShiftDetails(arrayListOfShiftDetails: ArrayList<AttendanceRecord>)
    fun showWorkRequestTypes(arrayListWorkRequestType: ArrayList<WorkTypeRequestModel>)
    fun showApprovers(arrayListofApprover: ArrayList<ApprovesModel>)
    fun showError(message: String, errorNumber: String)
    fun showMessage(message: String)
    fun onRequestSubmitted()
}
