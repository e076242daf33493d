/*
 * Callbacks for an approval detail screen: buttons from a ProbationRequestModel, progress,
 * dismissal, messages, empty and saving states.
 */
package approval.view

import app.requestresult.ProbationRequestModel

interface ApprovalDetailView {
    fun showButtons(result: ProbationRequestModel)
    fun hideProgress()
    fun showProgress()
    fun showDismissed()
    fun showMessage(message: String, errorNumber: String)
    fun showEmpty()
    fun showSaving()

}
