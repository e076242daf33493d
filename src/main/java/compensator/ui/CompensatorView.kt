/*
 * Display contract for the compensator list: skeleton loading, list and empty states, delivered
 * results and snackbar messages.
 */
package compensator.ui

import model.expense.ExpenseCompensatorModel

interface CompensatorView {

    fun showMessage(message: String)

    fun showSkeleton()

    fun hideSkeleton()

    fun showCompensatedRequests(arrayList: ArrayList<ExpenseCompensatorModel>)

    fun showList()

    fun hideList()

    fun showEmptyMessage()

}
