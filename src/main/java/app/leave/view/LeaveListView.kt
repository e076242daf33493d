/*
 * Declares the callbacks a leave list screen implements: loading, error, empty and message states,
 * and delivery of the list model.
 */
package app.leave.view

import app.attendance.model.DorraNixModel
import org.json.JSONException

/**
 * View interface for Leave List screens.
 */
interface LeaveListView {
    fun hideLoading()
    fun showLoading()
    fun showError(message: String, errorNumber: String)
    fun showEmpty()
    fun showMessage(message: String)

    @Throws(JSONException::class)
    fun showLeaveList(punchLogsListModel: DorraNixModel)
}
