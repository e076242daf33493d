/*
 * Declares the callbacks a work-profile screen implements: loading toggles, coded errors,
 * SpinnerModel lists for addresses, work, requests and request logs, messages and an empty state.
 */
package app.workprofile.view

import spinner.SpinnerModel

interface WorkProfileView {
    fun hideLoading()
    fun showLoading()
    fun showError(errorMessage: String, errorCode: String)
    fun showAddressList(list: ArrayList<SpinnerModel>)
    fun showWorkList(list: ArrayList<SpinnerModel>)
    fun showRequestList(list: ArrayList<SpinnerModel>)
    fun showRequestLogList(list: ArrayList<SpinnerModel>)
    fun showMessage(message: String)
    fun showEmptyState()
}
