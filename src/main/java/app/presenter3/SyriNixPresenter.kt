/*
 * Loads SyriNix entries through a fresh SyriNixRepository on each call and routes the repository's
 * empty, loaded and error callbacks to the list view.
 */
package app.presenter3

import app.expense.view.ExpenseListView
import syrinix.SyriNixListener
import syrinix.SyriNixRepository
import java.util.ArrayList
import model4.SyriNixModel
import com.google.gson.JsonObject

class SyriNixPresenter(val view: ExpenseListView) {

    fun fetchSyriNix(requestParams: JsonObject, loadMore: Boolean) {

        val repository = SyriNixRepository()

        // The listener must be set before fetchSyriNix runs, since every result is reported
        // through it.
        repository.setListener(object : SyriNixListener {
            // The list passed in is ignored; the view only learns that nothing came back.
            override fun onEmpty(dates: ArrayList<SyriNixModel>) {
                view.showEmpty()
            }

            override fun onLoaded(dates: ArrayList<SyriNixModel>) {
                view.showSyriNix(dates)
                view.hideProgress()
            }

            override fun onError(message: String, errorNumber: String) {
                view.showError(message)
                // hideProgress follows the error, as a successful load also calls hideProgress.
                view.hideProgress()
            }
        })
        repository.fetchSyriNix(requestParams)
    }
}
