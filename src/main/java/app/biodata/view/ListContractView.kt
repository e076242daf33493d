package app.biodata.view

import app.contact.model2.Result

/**
 * List screen callbacks. The full, filtered and searched lists each have their own entry point.
 */
interface ListContractView {
    fun showProgress()
    fun hideProgress()
    fun showMessage(message: String)
    fun showEmpty()
    fun showList(applicationList: ArrayList<Result>)
    fun showFilteredList(applicationList: ArrayList<Result>)
    fun showSearchResults(applicationList: ArrayList<Result>)
}
