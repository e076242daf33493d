package db

import model2.ApprovesModel

/**
 * View side of the approver list that ApproverPresenter loads.
 */
interface ApproverView {
    fun showProgress()
    fun hideProgress()
    fun onApproversLoaded(list: ArrayList<ApprovesModel>)
    fun showError(message: String, errorNumber: String)
}
