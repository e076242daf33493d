/*
 * Callbacks for an approval log screen: log results, numbered failures, progress, empty and saving
 * states.
 */
package approval.view

import app.requestresult.ResultListModel

interface ApprovalView {
    fun showFailure(message: String, number: Int)
    fun showApprovalLogs(data: ResultListModel)
    fun hideProgress()
    fun showProgress()
    fun showEmpty()
    fun showSaving()

}
