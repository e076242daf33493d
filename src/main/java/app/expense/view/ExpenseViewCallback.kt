/*
 * Display hooks for progress, error messages and the empty state.
 */
package app.expense.view

interface ExpenseViewCallback {
    fun showProgress()
    fun hideProgress()
    fun showError(error: String)
    fun showEmpty()
}
