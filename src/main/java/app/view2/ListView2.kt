package app.view2

import attendancemodel.AttendanceRecord
import attendancemodel.ShiftLabel
import model2.ApprovesModel

interface ListView2 {
    fun showProgress()
    fun hideProgress()
    /**
     * Takes the server message and its error number, kept as separate strings.
     */
    fun showError(message: String, errorNumber: String)
    fun showMessage(message: String)
    /**
     * Receives the full list to display each time it is called.
     */
    fun showList(approvalsModels: ArrayList<ApprovesModel>)
    fun showFailure(message: String)
    fun showAttendance(attendanceList: ArrayList<AttendanceRecord>, shiftList: ArrayList<ShiftLabel>)
}
