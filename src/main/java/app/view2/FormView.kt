package app.view2

import model2.ApprovesModel

interface FormView {
    fun showProgress()
    fun hideProgress()
    /**
     * Takes the server message together with its error number string.
     */
    fun showError(message: String, errorNumber: String)
    fun showMessage(message: String)
    fun showList(approvalsModels: ArrayList<ApprovesModel>)
    fun showFailure(message: String)
}
