/*
 * Screen contract for loading state, errors with a number, messages, a loaded approver list and a
 * submitted leave request id.
 */
package app.view2

import model2.ApprovesModel

interface StatusView {
    fun showLoading()
    fun hideLoading()
    fun showError(message: String, errorNumber: String)
    fun showMessage(message: String)
    fun onApproversLoaded(approvers: ArrayList<ApprovesModel>)
    fun onLeaveSubmitted(leaverequestid: String)
}
