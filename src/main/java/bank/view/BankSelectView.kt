/*
 * Screen callbacks for progress, empty and error states, messages, a branch list, and save/delete
 * results.
 */
package bank.view

import ixnodor.expense.ExpensePassBookModel

interface BankSelectView {
    fun showProgress()
    fun showEmpty()
    fun showError()
    fun showMessage(message: String)
    fun showBranchList(arrayList: ArrayList<ExpensePassBookModel>)
    fun onDeleteSuccess()
    fun onSaveSuccess()
}
