/*
 * Callback contract the fragment implements so a presenter can push requests, messages, shimmer
 * state and list visibility.
 */
package ui

import model.expense.ExpenseCompensatorModel

interface PendingCompensatorView {
    fun showPendingRequests(arrayListPendingRequest: ArrayList<ExpenseCompensatorModel>)
    fun showMessage(message: String)
    fun showShimmer()
    fun hideShimmer()
    fun showList()
    fun hideList()
    fun showDisplayMessage()
}
