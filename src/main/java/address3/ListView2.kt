package address3

import app.contact.model2.Result
import spinner.SpinnerModel

/**
 * showError takes a non-null message; every list callback takes a non-null ArrayList.
 */
interface ListView2 {
    fun showItems(data: kotlin.collections.ArrayList<SpinnerModel>)
    fun showPendingItems(data: kotlin.collections.ArrayList<SpinnerModel>)
    fun showRecords(data: kotlin.collections.ArrayList<Result>)
    fun showHistory(data: kotlin.collections.ArrayList<SpinnerModel>)
    fun hideLoading()
    fun showLoading()
    fun showError(message: String)
    fun onRefresh()
}
