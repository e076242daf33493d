/*
 * Declares the callbacks a bank details screen receives: progress, details, bank and account-type
 * lists, save and delete results, the mandate flag, empty and error states, an amount limit, and
 * titled messages.
 */
package bank.view

import ixnodor.expense.ExpenseBookModel
import ixnodor.expense.ExpenseDashboardModel
import ixnodor.expense.PercentageModel

interface BankDetailsView {
    fun showProgress()
    fun hideProgress()
    fun showAccountTypeError(subCategoryId: Int)
    fun showDetails(model: ExpenseDashboardModel)
    fun showBankAndBranchLists(bankMaster: ArrayList<ExpenseBookModel>, accountTypes: ArrayList<PercentageModel>)
    fun onSaveSuccess()
    fun onDeleteSuccess()
    fun setMandate(success: Boolean)
    fun showEmpty()
    fun showError()
    fun showAmount(maxLimit: Double)
    fun showMessage(title: String, message: String)
}
