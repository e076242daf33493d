/*
 * Callbacks a leave approval screen implements for progress, messages and the empty state.
 */
package app.callback3

interface LeaveApprovalView {

    fun showProgress()

    fun hideProgress()

    fun showMessage(s: String, message: String)

    fun showEmptyState()
}
