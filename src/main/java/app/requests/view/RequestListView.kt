/*
 * Callbacks a view implements to receive language entries, loading state, messages and action
 * results.
 */
package app.requests.view

import app.language.LanguageEditModel

interface RequestListView {
    fun showRequests(list: ArrayList<LanguageEditModel>)
    fun showLoading()
    fun hideLoading()
    fun showMessage(msg: String)
    fun onActionResult(errorTitle : String, actionCode: Int, errorMessage : String)
}
