/*
 * Callbacks a request-detail screen implements for progress, errors, loaded details, empty state
 * and submission.
 */
package app.clockin.view

import leave.model.EmployeeListModel

interface RequestDetailView {

    fun showProgress()
    fun hideProgress()
    fun showError(message: String, errorNumber: String)
    fun showDetails(details: EmployeeListModel)
    fun showEmptyState()
    fun onSubmitted()
}
