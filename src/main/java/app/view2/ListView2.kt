/*
 * Screen contract for loading state, errors, messages, loaded approvers and a submitted leave
 * request id, plus shift records delivered together with a list of shift labels.
 */
package app.view2

import attendancemodel.AttendanceRecord
import attendancemodel.ShiftLabel
import model2.ApprovesModel

interface ListView2 {
    fun showLoading()
    fun hideLoading()
    fun onError(message: String, errorNumber: String)
    fun showMessage(message: String)
    fun onApproversLoaded(list: ArrayList<ApprovesModel>)
    fun onLeaveSubmitted(leaverequestid: String)
    fun onShiftsLoaded(arrayListOfShiftDetails: ArrayList<AttendanceRecord>, arrayListShiftName: ArrayList<ShiftLabel>)
}
