/*
 * Loads compensator entries for a request status id and drives a CompensatorView through it. The
 * skeleton is shown and the list hidden while loading. Success fills and shows the list; an error
 * shows the message and the empty state.
 */
package requeststatus

import app.approval2.CompensatorListFetcher
import app.approval2.CompensatorListListener
import compensator.ui.CompensatorView
import model.expense.ExpenseCompensatorModel

class RequestStatusPresenter (val view: CompensatorView){
    fun loadRequestStatus(requeststatusid:String){
        view.showSkeleton()
        view.hideList()
        // A new fetcher is created on each call, so overlapping loads each update the view when
        // they finish, in whatever order they arrive.
        val compensatorListFetcher = CompensatorListFetcher()
        compensatorListFetcher.setListener(object : CompensatorListListener{
            override fun onSuccess(compensatorList: ArrayList<ExpenseCompensatorModel>) {
                view.showCompensatedRequests(compensatorList)
                view.hideSkeleton()
                view.showList()
            }

            override fun onError(message: String, errorNumber: String) {
                view.showMessage(message)
                view.hideSkeleton()
                view.hideList()
                view.showEmptyMessage()
            }
        })
        compensatorListFetcher.fetchCompensators(requeststatusid)
    }
}
