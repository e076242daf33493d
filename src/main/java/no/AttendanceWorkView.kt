package no

import app.worktype.WorkTypeRequestModel
import model2.ApprovesModel

/**
 * Callbacks of the work request presenter (app.attendance5.LeavePresenter) to its screen.
 * showError carries a local message, showServerError the server's message and error number.
 */
interface AttendanceWorkView {
    fun showLoading()
    fun hideLoading()
    fun showError(message: String)
    fun showServerError(message: String, errorNumber: String)
    fun showWorkRequestTypes(workTypes: ArrayList<WorkTypeRequestModel>)
    fun showApprovers(arayList: ArrayList<ApprovesModel>)
    fun showSuccess()
}
