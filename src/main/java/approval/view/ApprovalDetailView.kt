package approval.view

import app.requestresult.ProbationRequestModel

interface ApprovalDetailView {
    fun showButtons(result: ProbationRequestModel)
    fun hideProgress()
    fun showProgress()
    fun showDismissed()
    /**
     * Both name and message are nullable and may arrive null.
     */
    fun showMessage(name: String?, message: String?)
    fun showEmpty()
    fun showSaving()

}
