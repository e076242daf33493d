/*
 * Declares the screen callbacks for payroll requests: loader, messages, loaded RequestListModel,
 * empty state and coded errors.
 */
package app.callback4

import app.attendance.request.RequestListModel

interface PayrollRequestView {
    fun showLoader()
    fun hideLoader()
    fun showMessage(status: Boolean,message: String)
    fun showRequestAction(items: RequestListModel)
    fun showEmpty()
    fun showError(message: String, code: String)
}
