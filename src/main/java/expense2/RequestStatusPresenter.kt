/*
 * Loads compensator requests for a given request status through CompensatorListFetcher and updates
 * the PendingCompensatorView. While loading, the shimmer is shown and the list is hidden. On
 * success the results are shown in the list; on error the view shows the message and its
 * empty-state message.
 */
package expense2

import ui.PendingCompensatorView
import model.expense.ExpenseCompensatorModel
import app.approval2.CompensatorListFetcher
import app.approval2.CompensatorListListener

class RequestStatusPresenter(val view: PendingCompensatorView) {

    fun loadRequestStatus(requeststatusid: String) {
        view.showShimmer()
        view.hideList()
        val fetcher = CompensatorListFetcher()
        // The listener is attached before fetchCompensators runs, so no result arrives while no
        // listener is set.
        fetcher.setListener(object : CompensatorListListener {
            override fun onSuccess(arrayList: ArrayList<ExpenseCompensatorModel>) {
                view.showPendingRequests(arrayList)
                view.hideShimmer()
                view.showList()
            }

            override fun onError(message: String, errorNumber: String) {
                view.showMessage(message)
                view.hideShimmer()
                view.hideList()
                view.showDisplayMessage()
            }

        })
        fetcher.fetchCompensators(requeststatusid)
    }
}
