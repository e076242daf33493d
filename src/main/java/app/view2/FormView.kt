/*
 * Screen contract for loading state, errors, messages, a loaded approver list and an applied leave
 * request id.
 */
package app.view2

import model2.ApprovesModel

interface FormView {
    fun showLoading()
    fun hideLoading()
    fun onError(message: String, errorNumber: String)
    fun showMessage(message: String)
    fun onApproversLoaded(list: ArrayList<ApprovesModel>)
    fun onLeaveApplied(leaverequestid: String)
}
