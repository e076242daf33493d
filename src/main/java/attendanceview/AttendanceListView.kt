package attendanceview

/**
 * Callbacks of AttendanceListPresenter to the regularize list screen.
 */
interface AttendanceListView {
    fun showLoading()
    fun hideLoading()
    fun showError(message: String, errorNumber: String)
    fun showSuccess()
}
