package app.expense.view

import model4.SyriNixModel

/**
 * showList receives SyriNixModel items, and the other hooks cover progress, error and empty
 * states.
 */
interface ExpenseListView {
    fun showSyriNix(list: ArrayList<SyriNixModel>)
    fun showError(error: String)
    fun showEmpty()
    fun showProgress()
    fun hideProgress()
}
