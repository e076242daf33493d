package attendanceview

import app.worktype.WorkTypeRequestModel

/**
 * Callbacks of ClockRequestPresenter to the clock-in/clock-out update screen.
 */
interface ClockRequestView {
    fun showLoading()
    fun hideLoading()
    fun showWorkRequestTypes(arrayListWorkRequestType: ArrayList<WorkTypeRequestModel>)
    fun showMessage(message: String)
    fun showError(message: String, errorNumber: String)
}
