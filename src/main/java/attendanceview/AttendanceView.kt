package attendanceview

import attendancemodel.AttendanceRecord
import attendancemodel.ShiftLabel
import model2.ApprovesModel

/**
 * Callbacks of AttendanceDetailPresenter to the regularize-attendance screen.
 */
interface AttendanceView {
    fun showLoading()
    fun hideLoading()
    fun showAttendance(arrayListOfShiftDetails: ArrayList<AttendanceRecord>, arrayListShiftName: ArrayList<ShiftLabel>)
    fun showApprovers(list: ArrayList<ApprovesModel>)
    fun showError(message: String, errorNumber: String)
    fun showMessage(message: String)
}
