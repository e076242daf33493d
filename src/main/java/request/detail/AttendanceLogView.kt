package request.detail

import attendance.AttendanceLogsModel

/**
 * The attendance-logs screen as AttendanceLogPresenter drives it: the loading state, the log list
 * or the empty/error view, and the three copies of the loaded logs (shown, kept for sorting, kept
 * in date order). errorNumber is the server's number, or "-1" for client-side failures.
 */
interface AttendanceLogView {
    fun clearLogs()

    fun showLoading()

    fun hideLoading()

    fun showLogList()

    fun hideLogList()

    fun showErrorView()

    fun hideErrorView()

    fun showAttendanceLogs(
        logs: List<AttendanceLogsModel>,
        logsForSort: List<AttendanceLogsModel>,
        logsByDate: List<AttendanceLogsModel>
    )

    fun showError(message: String, errorNumber: String)
}
