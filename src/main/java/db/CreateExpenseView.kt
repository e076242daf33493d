package db

/**
 * View side of CreateExpensePresenter: told when the expense was created or why it was not.
 */
interface CreateExpenseView {
    fun onExpenseCreated()
    fun showError(message: String)
}
