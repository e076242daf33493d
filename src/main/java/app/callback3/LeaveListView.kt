/*
 * Callbacks a leave list screen implements to show loading, errors, a count and the loaded items.
 */
package app.callback3

import app.document.OtherDocumentModel

interface LeaveListView  {
    fun showCount(count: Int)
    fun showLoading()
    fun hideLoading()
    fun showError(title: String, s: String)
    fun refreshList()
    fun showItems(employeeRequest: ArrayList<OtherDocumentModel>)
}
