/*
 * Loads expense-compensation requests for one status id and routes the result to the view. Id 1
 * counts as pending: only then is progress shown, and results go to showPendingRequests. Any other
 * id goes to showCompensatedRequests.
 */
package app.expense.request

import app.approval2.CompensatorListFetcher
import app.approval2.CompensatorListListener
import io.hrms.ixnodor.expensemanager.compensator.view.ExpenseCompensatorView
import model.expense.ExpenseCompensatorModel

class ExpenseListPresenter(val view: ExpenseCompensatorView) {
    fun loadList(requestStatusId: String) {
        // A non-numeric id throws NumberFormatException here, before any fetch starts.
        if (requestStatusId.toInt() == 1) view.showProgress()
        var fetcher = CompensatorListFetcher()
        fetcher.setListener(object : CompensatorListListener {
            override fun onSuccess(list: ArrayList<ExpenseCompensatorModel>) {
                if (requestStatusId.toInt() == 1) view.showPendingRequests(list)
                else view.showCompensatedRequests(list)
                // Also runs for non-1 ids, where showProgress was never called.
                view.hideProgress()
            }

            override fun onError(error: String, code: String) {
                view.hideProgress()
                view.showMessage(error)
            }
        })

        fetcher.fetchCompensators(requestStatusId)
    }
}
